/*
 * Binds FirmwareUpdateContract.Model to FirmwareUpdateModel, so Dagger injects that class wherever
 * the interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateContract;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpdateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FirmwareUpdateModule {

    @Binds
    abstract FirmwareUpdateContract.Model bindFirmwareUpdateModel(FirmwareUpdateModel model);
}
