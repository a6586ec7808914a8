/*
 * Declares the Dagger component that supplies ContactUsActivity's dependencies from
 * ContactUsModule and from AppComponent. The required order is to set up the Builder, call build,
 * and then call inject. The View bound through the Builder becomes available to any binding in the
 * graph that asks for ContactUsContract.View.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.ContactUsModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.ContactUsContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.ContactUsActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 联系我们
 *
 * :ContactUsActivity的Component ,主要用于向ContactUsActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = ContactUsModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface ContactUsComponent {


    void inject (ContactUsActivity activity); //将依赖注入到ContactUsActivity

    /**
     * Setters may be called in any order, but each one is required before build.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(ContactUsContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        ContactUsComponent build();
    }
}
