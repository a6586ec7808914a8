/*
 * Binds ConnectWifiContract.Model to ConnectWifiModel, so Dagger injects that class wherever the
 * interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectWifiContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ConnectWifiModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConnectWifiModule {

    @Binds
    abstract ConnectWifiContract.Model bindConnectWifiModel(ConnectWifiModel model);

}
