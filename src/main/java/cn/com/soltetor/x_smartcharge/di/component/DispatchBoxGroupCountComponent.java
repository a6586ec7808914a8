/*
 * Declares the Dagger component that supplies DispatchBoxGroupCountActivity's dependencies. A
 * caller passes the screen's DispatchBoxGroupCountContract.View and the AppComponent to the
 * Builder, calls build, and then calls inject. The graph combines DispatchBoxGroupCountModule with
 * what AppComponent exposes, so module bindings can take the View as input.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.DispatchBoxGroupCountModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupCountContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupCountActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 组设备计数
 *
 * :DispatchBoxGroupCountActivity的Component ,主要用于向DispatchBoxGroupCountActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = DispatchBoxGroupCountModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface DispatchBoxGroupCountComponent {


    void inject (DispatchBoxGroupCountActivity activity); //将依赖注入到DispatchBoxGroupCountActivity

    /**
     * The view and appComponent setters are both required. Skipping either one makes build fail.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(DispatchBoxGroupCountContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * Each call yields a separate component whose activity-scoped objects belong to that
         * instance alone.
         */
        DispatchBoxGroupCountComponent build();
    }
}
