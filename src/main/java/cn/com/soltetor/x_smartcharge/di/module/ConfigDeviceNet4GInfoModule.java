/*
 * Binds ConfigDeviceNet4GInfoContract.Model to ConfigDeviceNet4GInfoModel, so Dagger injects that
 * model wherever the contract interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigDeviceNet4GInfoContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ConfigDeviceNet4GInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConfigDeviceNet4GInfoModule {

    @Binds
    abstract ConfigDeviceNet4GInfoContract.Model bindConfigDeviceNet4GInfoModel(ConfigDeviceNet4GInfoModel model);

}
