/*
 * Supplies AdapterProduct without any inputs, so create() always returns the one shared INSTANCE.
 * Both get() and provideInstance() end in proxyProvideDevicesAdapter, which calls
 * DeviceProductModule.provideDevicesAdapter and turns a null result into a NullPointerException.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.adapter.AdapterProduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceProductModule_ProvideDevicesAdapterFactory
    implements Factory<AdapterProduct> {
  private static final DeviceProductModule_ProvideDevicesAdapterFactory INSTANCE =
      new DeviceProductModule_ProvideDevicesAdapterFactory();

  @Override
  public AdapterProduct get() {
    return provideInstance();
  }

  public static AdapterProduct provideInstance() {
    return proxyProvideDevicesAdapter();
  }

  public static DeviceProductModule_ProvideDevicesAdapterFactory create() {
    return INSTANCE;
  }

  public static AdapterProduct proxyProvideDevicesAdapter() {
    return Preconditions.checkNotNull(
        DeviceProductModule.provideDevicesAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
