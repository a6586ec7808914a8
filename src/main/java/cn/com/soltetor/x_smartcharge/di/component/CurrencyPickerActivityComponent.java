/*
 * Declares the Dagger component that wires CurrencyPickerActivity. The Builder collects the
 * screen's CurrencyPickerActivityContract.View and the app-wide AppComponent, build joins them
 * with CurrencyPickerActivityModule's bindings, and inject then fills the activity's injectable
 * members. Objects marked with the activity scope are shared only within one built instance.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.di.module.CurrencyPickerActivityModule;
import cn.com.soltetor.x_smartcharge.mvp.contract.CurrencyPickerActivityContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.CurrencyPickerActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 通用货币选择
 *
 * :CurrencyPickerActivity的Component ,主要用于向CurrencyPickerActivity注入依赖
 *
 *
 * ================================================
 */
@ActivityScope  //自定义Scope注解,用于标注该Component所生成的实例在Activity范围内为单例
@Component(dependencies = AppComponent.class,modules = CurrencyPickerActivityModule.class) //依赖AppComponent,可使用其提供的全局实例
public interface CurrencyPickerActivityComponent {


    void inject (CurrencyPickerActivity activity); //将依赖注入到CurrencyPickerActivity

    /**
     * Both values are mandatory. Omitting either one makes build fail instead of returning a
     * component.
     */
    @Component.Builder
    interface Builder{

        @BindsInstance //在构建Component时传入View实例,供依赖关系的解析
        Builder view(CurrencyPickerActivityContract.View view);

        // Component依赖关系,此处依赖于AppComponent, 拥有AppComponent的所有上下文
        Builder appComponent(AppComponent appComponent);

        CurrencyPickerActivityComponent build();
    }
}
