/*
 * Binds DeviceDetailActivityContract.Model to DeviceDetailActivityModel, so Dagger injects that
 * model wherever the contract interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.DeviceDetailActivityContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DeviceDetailActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DeviceDetailActivityModule {

    @Binds
    abstract DeviceDetailActivityContract.Model bindDeviceDetailActivityModel(DeviceDetailActivityModel model);
}
