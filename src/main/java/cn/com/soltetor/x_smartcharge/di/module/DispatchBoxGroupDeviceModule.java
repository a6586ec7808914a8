/*
 * Binds DispatchBoxGroupDeviceContract.Model to DispatchBoxGroupDeviceModel, so Dagger injects
 * that model wherever the contract interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDeviceContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchBoxGroupDeviceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DispatchBoxGroupDeviceModule {

    @Binds
    abstract DispatchBoxGroupDeviceContract.Model bindDispatchBoxGroupDeviceModel(DispatchBoxGroupDeviceModel model);
}
