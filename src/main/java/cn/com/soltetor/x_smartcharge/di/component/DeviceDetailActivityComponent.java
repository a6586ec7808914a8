/*
 * Declares the Dagger component that wires DeviceDetailActivityActivity. Callers build it from the
 * screen's DeviceDetailActivityContract.View and the shared AppComponent, then call inject on the
 * activity. Bindings come from DeviceDetailActivityModule together with those AppComponent
 * exposes, and activity-scoped objects are reused only within one built instance.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.DeviceDetailActivityModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.DeviceDetailActivityContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DeviceDetailActivityActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 设备详情
 *
 * :DeviceDetailActivityActivity的Component ,主要用于向DeviceDetailActivityActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = DeviceDetailActivityModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface DeviceDetailActivityComponent {


    void inject (DeviceDetailActivityActivity activity); //将依赖注入到DeviceDetailActivityActivity

    /**
     * Each build needs both the view and the AppComponent. The setters may be called in any order.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(DeviceDetailActivityContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails instead of returning a component if either required value was never set.
         */
        DeviceDetailActivityComponent build();
    }
}
