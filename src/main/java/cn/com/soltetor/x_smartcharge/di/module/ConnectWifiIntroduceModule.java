/*
 * Binds ConnectWifiIntroduceContract.Model to ConnectWifiIntroduceModel, so Dagger injects that
 * model wherever the contract interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectWifiIntroduceContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ConnectWifiIntroduceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConnectWifiIntroduceModule {

    @Binds
    abstract ConnectWifiIntroduceContract.Model bindConnectWifiIntroduceModel(ConnectWifiIntroduceModel model);

}
