/*
 * Binds ConnectPreparContract.Model to ConnectPreparModel, so Dagger injects that class wherever
 * the interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectPreparContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ConnectPreparModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConnectPreparModule {

    @Binds
    abstract ConnectPreparContract.Model bindConnectPreparModel(ConnectPreparModel model);

}
