/*
 * Declares the Dagger component for FirmwareUpdateActivity. Callers hand the screen's
 * FirmwareUpdateContract.View and the shared AppComponent to the Builder, call build, and then
 * inject the activity. The graph joins FirmwareUpdateModule's bindings to whatever AppComponent
 * exposes, so module bindings can take the View as input.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.FirmwareUpdateModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 固件升级
 *
 * :FirmwareUpdateActivity的Component ,主要用于向FirmwareUpdateActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = FirmwareUpdateModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface FirmwareUpdateComponent {


    void inject (FirmwareUpdateActivity activity); //将依赖注入到FirmwareUpdateActivity

    /**
     * The view and appComponent setters are both required before build.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(FirmwareUpdateContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component per call, so scoped objects are not shared across separate
         * builds.
         */
        FirmwareUpdateComponent build();
    }
}
