/*
 * Declares the Dagger component that wires ConnectWifiActivity. A caller gets the nested Builder,
 * hands it the screen's ConnectWifiContract.View and the app-wide AppComponent, calls build, and
 * then calls inject on the activity. Its bindings come from ConnectWifiModule and from whatever
 * AppComponent exposes, so any binding there can ask for the View without creating it.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.ConnectWifiModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectWifiContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.ConnectWifiActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 连接手机配网
 *
 * :ConnectWifiActivity的Component ,主要用于向ConnectWifiActivity注入依赖
 *
 * :Component 即注射器 用于链接ConnectWifiModule和ConnectWifiActivity ,将依赖注入器添加到ConnectWifiActivity
 * :生命周期一般与Activity绑定在一起
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = ConnectWifiModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface ConnectWifiComponent {


    void inject (ConnectWifiActivity activity); //将依赖注入到ConnectWifiActivity

    /**
     * Both setters are required and may be called in either order; build rejects a component whose
     * view or appComponent was never supplied.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(ConnectWifiContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * Each call returns a new component, so activity-scoped instances are shared only among
         * objects that this one instance injects.
         */
        ConnectWifiComponent build();
    }
}
