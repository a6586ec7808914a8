/*
 * Declares the Dagger component for SharePilesActivity: the Builder takes the view and the
 * AppComponent, and inject() fills the activity's injected members.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.SharePilesContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.share.SharePilesActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SharePilesComponent {

    void inject(SharePilesActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SharePilesContract.View view);

        Builder appComponent(AppComponent appComponent);

        SharePilesComponent build();
    }
}
