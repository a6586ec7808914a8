/*
 * Binds ForgetPasswordContract.Model to ForgetPasswordModel, so Dagger injects that class wherever
 * the interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ForgetPasswordContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ForgetPasswordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPasswordModule {

    @Binds
    abstract ForgetPasswordContract.Model bindForgetPasswordModel(ForgetPasswordModel model);
}
