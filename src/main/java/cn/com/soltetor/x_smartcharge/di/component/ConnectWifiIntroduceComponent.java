/*
 * Declares the Dagger component for ConnectWifiIntroduceActivity. Callers pass the screen's
 * ConnectWifiIntroduceContract.View and the shared AppComponent to the Builder, call build, and
 * then inject the activity. The graph joins ConnectWifiIntroduceModule's bindings to those that
 * AppComponent exposes, so a binding in the module can ask for the View instead of constructing
 * it.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.ConnectWifiIntroduceModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectWifiIntroduceContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.ConnectWifiIntroduceActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 连接手机配网前引导
 *
 * :ConnectWifiIntroduceActivity的Component ,主要用于向ConnectWifiIntroduceActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = ConnectWifiIntroduceModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface ConnectWifiIntroduceComponent {


    void inject (ConnectWifiIntroduceActivity activity); //将依赖注入到ConnectWifiIntroduceActivity

    /**
     * The view and appComponent setters must both be called before build. Their order does not
     * matter.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(ConnectWifiIntroduceContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * A missing view or AppComponent makes this call fail rather than produce a half-wired
         * component.
         */
        ConnectWifiIntroduceComponent build();
    }
}
