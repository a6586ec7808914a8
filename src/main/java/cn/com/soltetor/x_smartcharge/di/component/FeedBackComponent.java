/*
 * Declares the Dagger component for FeedBackActivity. The Builder gathers the
 * FeedBackContract.View and the AppComponent, build joins them with FeedBackModule's bindings, and
 * inject then fills the activity's injectable members. Any binding that needs the View receives
 * the one given to the Builder.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.FeedBackModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.FeedBackContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FeedBackActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 意见反馈
 *
 * :FeedBackActivity的Component ,主要用于向FeedBackActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = FeedBackModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface FeedBackComponent {


    void inject (FeedBackActivity activity); //将依赖注入到FeedBackActivity

    /**
     * Both setters are required before build, though their order is free.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(FeedBackContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        /**
         * A component is returned only when both the view and the AppComponent were supplied.
         */
        FeedBackComponent build();
    }
}
