/*
 * Declares the Dagger component for MessageActivityActivity: its Builder takes the view and the
 * AppComponent, and inject() fills the activity's injected members from that graph.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.MessageActivityContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.MessageActivityActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MessageActivityComponent {

    void inject(MessageActivityActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MessageActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageActivityComponent build();
    }
}
