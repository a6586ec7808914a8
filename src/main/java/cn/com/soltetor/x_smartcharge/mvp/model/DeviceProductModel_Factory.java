/*
 * Builds DeviceProductModel objects for Dagger in two steps: the constructor receives the
 * repository manager, then the Gson and Application fields are filled through the static setters
 * of DeviceProductModel_MembersInjector. get() hands the three stored providers to
 * provideInstance, which takes one fresh value from each provider on every call, so the factory
 * never keeps a built model.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceProductModel_Factory implements Factory<DeviceProductModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DeviceProductModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DeviceProductModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DeviceProductModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the field setters can write to it. This is why construction
    // comes first and the two injections follow.
    DeviceProductModel instance = new DeviceProductModel(repositoryManagerProvider.get());
    DeviceProductModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DeviceProductModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DeviceProductModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DeviceProductModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds with the repository manager alone, so mGson and mApplication stay null. They are filled
   * only if something such as DeviceProductModel_MembersInjector.injectMembers is run on the
   * result afterwards.
   */
  public static DeviceProductModel newDeviceProductModel(IRepositoryManager repositoryManager) {
    return new DeviceProductModel(repositoryManager);
  }
}
