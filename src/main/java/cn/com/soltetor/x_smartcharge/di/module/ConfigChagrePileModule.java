/*
 * Maps ConfigChagrePileContract.Model to ConfigChagrePileModel, so Dagger injects that class
 * wherever the interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigChagrePileContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ConfigChagrePileModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConfigChagrePileModule {

    @Binds
    abstract ConfigChagrePileContract.Model bindConfigChagrePileModel(ConfigChagrePileModel model);

}
