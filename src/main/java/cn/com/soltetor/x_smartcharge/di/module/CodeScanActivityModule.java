/*
 * Supplies an RxPermissions built from the CodeScanActivityContract view's activity.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import androidx.fragment.app.FragmentActivity;

import cn.com.soltetor.x_smartcharge.mvp.contract.CodeScanActivityContract;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CodeScanActivityModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(CodeScanActivityContract.View view) {
        // The cast throws ClassCastException if getActivity() is not a FragmentActivity;
        // ActivityScope keeps one RxPermissions per component.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
