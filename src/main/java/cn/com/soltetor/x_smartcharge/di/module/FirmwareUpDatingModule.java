/*
 * Binds FirmwareUpDatingContract.Model to FirmwareUpDatingModel, so Dagger injects that class
 * wherever the interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpDatingContract;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpDatingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FirmwareUpDatingModule {

    @Binds
    abstract FirmwareUpDatingContract.Model bindFirmwareUpDatingModel(FirmwareUpDatingModel model);
}
