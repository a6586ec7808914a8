/*
 * Binds ConnectDeviceIntroduceActivityContract.Model to ConnectDeviceIntroduceActivityModel, so
 * Dagger supplies that implementation wherever the contract's model interface is injected.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectDeviceIntroduceActivityContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ConnectDeviceIntroduceActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConnectDeviceIntroduceActivityModule {

    @Binds
    abstract ConnectDeviceIntroduceActivityContract.Model bindConnectDeviceIntroduceActivityModel(ConnectDeviceIntroduceActivityModel model);
}
