/*
 * Declares the Dagger component that wires FirmwareUpDatingActivity. A caller sets the
 * FirmwareUpDatingContract.View and the app-wide AppComponent on the Builder, calls build, and
 * then passes the activity to inject. The graph merges FirmwareUpDatingModule's bindings with
 * those that AppComponent exposes, and activity-scoped objects are shared only within one built
 * instance.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.FirmwareUpDatingModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpDatingContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpDatingActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 固件更新
 *
 * :FirmwareUpDatingActivity的Component ,主要用于向FirmwareUpDatingActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = FirmwareUpDatingModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface FirmwareUpDatingComponent {


    void inject (FirmwareUpDatingActivity activity); //将依赖注入到FirmwareUpDatingActivity

    /**
     * Each build needs both values. The setters may be called in either order.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(FirmwareUpDatingContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if the view or AppComponent is missing, and otherwise returns a new component.
         */
        FirmwareUpDatingComponent build();
    }
}
