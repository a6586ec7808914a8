/*
 * Declares the Dagger component that wires DispatchGroupActivity. The Builder takes the
 * DispatchGroupContract.View and the AppComponent, build combines them with DispatchGroupModule's
 * bindings, and inject then fills the activity. The View passed in is the instance that any
 * binding asking for DispatchGroupContract.View receives.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.DispatchGroupModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchGroupContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchGroupActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 主机分组管理
 *
 * :DispatchGroupActivity的Component ,主要用于向DispatchGroupActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = DispatchGroupModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface DispatchGroupComponent {


    void inject (DispatchGroupActivity activity); //将依赖注入到DispatchGroupActivity

    /**
     * Both setters must run before build, in any order.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(DispatchGroupContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails rather than returning a component if a required value was not set.
         */
        DispatchGroupComponent build();
    }
}
