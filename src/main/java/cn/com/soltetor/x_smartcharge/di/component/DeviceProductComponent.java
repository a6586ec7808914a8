/*
 * Declares the Dagger component for DeviceProductActivity. The Builder takes the
 * DeviceProductContract.View and the AppComponent, and build joins them with DeviceProductModule's
 * bindings. inject then fills the activity's injectable members. The bound View can be requested
 * by any binding in this graph.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.DeviceProductModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.DeviceProductContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DeviceProductActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 设备产品
 *
 * :DeviceProductActivity的Component ,主要用于向DeviceProductActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = DeviceProductModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface DeviceProductComponent {


    void inject (DeviceProductActivity activity); //将依赖注入到DeviceProductActivity

    /**
     * Both setters are mandatory before build, but their order is free.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(DeviceProductContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

         /**
          * Returns a new component on each call, so separate builds do not share scoped instances.
          */
         DeviceProductComponent build();
    }
}
