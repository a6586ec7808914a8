/*
 * Declares the Dagger component for ServerFeedBackMessageFragment; the Builder needs the view and
 * the AppComponent before build(), and inject() fills the fragment's injected members.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.ServerFeedBackMessageContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.fragment.ServerFeedBackMessageFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ServerFeedBackMessageComponent {

    void inject(ServerFeedBackMessageFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ServerFeedBackMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        ServerFeedBackMessageComponent build();
    }
}
