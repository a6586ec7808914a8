/*
 * Declares the Dagger component for SharePilesToOtherActivity; its Builder needs the view and the
 * AppComponent, and inject() fills that activity's injected members.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.SharePilesToOtherContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.share.SharePilesToOtherActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SharePilesToOtherComponent {

    void inject(SharePilesToOtherActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SharePilesToOtherContract.View view);

        Builder appComponent(AppComponent appComponent);

        SharePilesToOtherComponent build();
    }
}
