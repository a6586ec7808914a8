/*
 * Declares the Dagger component that wires DispatchBoxGroupDetailActivity. The nested Builder
 * collects the DispatchBoxGroupDetailContract.View and the app-wide AppComponent, build merges
 * them with DispatchBoxGroupDetailModule's bindings, and inject then populates the activity.
 * Anything in the graph that needs the View receives the instance passed to the Builder.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.DispatchBoxGroupDetailModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 主机分组详情
 *
 * :DispatchBoxGroupDetailActivity的Component ,主要用于向DispatchBoxGroupDetailActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = DispatchBoxGroupDetailModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface DispatchBoxGroupDetailComponent {


    void inject (DispatchBoxGroupDetailActivity activity); //将依赖注入到DispatchBoxGroupDetailActivity

    /**
     * Setters can be called in either order, but a build without both of them fails.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(DispatchBoxGroupDetailContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * Each call produces a new component, so activity-scoped instances are not shared between
         * two builds.
         */
        DispatchBoxGroupDetailComponent build();
    }
}
