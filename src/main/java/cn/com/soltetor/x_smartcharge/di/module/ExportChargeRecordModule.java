/*
 * Binds ExportChargeRecordContract.Model to ExportChargeRecordModel, so Dagger injects that class
 * wherever the interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ExportChargeRecordContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ExportChargeRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExportChargeRecordModule {

    @Binds
    abstract ExportChargeRecordContract.Model bindExportChargeRecordModel(ExportChargeRecordModel model);
}
