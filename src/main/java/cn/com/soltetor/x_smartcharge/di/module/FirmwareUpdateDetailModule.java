/*
 * Binds FirmwareUpdateDetailContract.Model to FirmwareUpdateDetailModel, so Dagger injects that
 * model wherever the contract interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpdateDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FirmwareUpdateDetailModule {

    @Binds
    abstract FirmwareUpdateDetailContract.Model bindFirmwareUpdateDetailModel(FirmwareUpdateDetailModel model);
}
