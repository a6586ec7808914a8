/*
 * Supplies the charge pile success screen with an RxPermissions built on the view's activity, kept
 * once per activity scope, and binds the contract Model to ConfigChargePileSuccessModel.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import androidx.fragment.app.FragmentActivity;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigChargePileSuccessContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ConfigChargePileSuccessModel;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class ConfigChargePileSuccessModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(ConfigChargePileSuccessContract.View view) {
        // The cast requires getActivity() to return a FragmentActivity; any other Activity type
        // throws ClassCastException here.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract ConfigChargePileSuccessContract.Model bindConfigChargePileSuccessModel(ConfigChargePileSuccessModel model);
}
