/*
 * Declares the Dagger component for DispatchBoxGroupDeviceActivity. Callers set the screen's
 * DispatchBoxGroupDeviceContract.View and the shared AppComponent on the Builder, call build, and
 * then inject the activity. The graph joins DispatchBoxGroupDeviceModule's bindings to those
 * AppComponent exposes, and scoped objects are shared only inside one built instance.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.DispatchBoxGroupDeviceModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDeviceContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupDeviceActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 组设备概览
 *
 * :DispatchBoxGroupDeviceActivity的Component ,主要用于向DispatchBoxGroupDeviceActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = DispatchBoxGroupDeviceModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface DispatchBoxGroupDeviceComponent {


    void inject (DispatchBoxGroupDeviceActivity activity); //将依赖注入到DispatchBoxGroupDeviceActivity

    /**
     * Both values are required before build. A missing view or AppComponent is rejected there.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(DispatchBoxGroupDeviceContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a fresh component for each call, so repeated builds do not reuse each other's
         * scoped objects.
         */
        DispatchBoxGroupDeviceComponent build();
    }
}
