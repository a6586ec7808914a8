/*
 * Binds ConfigDeviceNetWiFiInfoContract.Model to ConfigDeviceNetWiFiInfoModel, so Dagger injects
 * that model wherever the contract interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigDeviceNetWiFiInfoContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ConfigDeviceNetWiFiInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConfigDeviceNetWiFiInfoModule {

    @Binds
    abstract ConfigDeviceNetWiFiInfoContract.Model bindConfigDeviceNetWiFiInfoModel(ConfigDeviceNetWiFiInfoModel model);
}
