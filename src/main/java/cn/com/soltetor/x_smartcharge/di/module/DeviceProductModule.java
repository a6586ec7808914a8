/*
 * Supplies the device product screen with one AdapterProduct per activity scope and binds
 * DeviceProductContract.Model to DeviceProductModel.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.adapter.AdapterProduct;
import cn.com.soltetor.x_smartcharge.mvp.contract.DeviceProductContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DeviceProductModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeviceProductModule {

    @ActivityScope
    @Provides
    static AdapterProduct provideDevicesAdapter() {
        // Needs nothing from the graph; null is the only value passed to the adapter here.
        return new AdapterProduct(null);
    }

    @Binds
    abstract DeviceProductContract.Model bindDeviceProductModel(DeviceProductModel model);

}
