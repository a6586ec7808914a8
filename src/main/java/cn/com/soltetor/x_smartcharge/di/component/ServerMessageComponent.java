/*
 * Declares the Dagger component for ServerMessageFragment, built from the view and the
 * AppComponent, with inject() filling the fragment's injected members.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.ServerMessageContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.fragment.ServerMessageFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ServerMessageComponent {

    void inject(ServerMessageFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ServerMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        ServerMessageComponent build();
    }
}
