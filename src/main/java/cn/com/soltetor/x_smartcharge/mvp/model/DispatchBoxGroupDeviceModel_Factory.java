/*
 * Creates DispatchBoxGroupDeviceModel objects for Dagger. The constructor gets the repository
 * manager, then DispatchBoxGroupDeviceModel_MembersInjector sets the Gson and Application fields.
 * get() passes the stored providers to provideInstance, which pulls one new value from each
 * provider per call, so each call returns a distinct model.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchBoxGroupDeviceModel_Factory implements Factory<DispatchBoxGroupDeviceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DispatchBoxGroupDeviceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DispatchBoxGroupDeviceModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DispatchBoxGroupDeviceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Builds the object first, since the two field setters below write into this instance.
    DispatchBoxGroupDeviceModel instance = new DispatchBoxGroupDeviceModel(repositoryManagerProvider.get());
    DispatchBoxGroupDeviceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DispatchBoxGroupDeviceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DispatchBoxGroupDeviceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DispatchBoxGroupDeviceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor. mGson and mApplication stay null until members are injected, and
   * most of the model's requests need mApplication for the token.
   */
  public static DispatchBoxGroupDeviceModel newDispatchBoxGroupDeviceModel(
      IRepositoryManager repositoryManager) {
    return new DispatchBoxGroupDeviceModel(repositoryManager);
  }
}
