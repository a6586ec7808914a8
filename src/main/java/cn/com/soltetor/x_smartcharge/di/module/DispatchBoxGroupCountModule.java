/*
 * Binds DispatchBoxGroupCountContract.Model to DispatchBoxGroupCountModel, so Dagger injects that
 * model wherever the contract interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupCountContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchBoxGroupCountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DispatchBoxGroupCountModule {

    @Binds
    abstract DispatchBoxGroupCountContract.Model bindDispatchBoxGroupCountModel(DispatchBoxGroupCountModel model);
}
