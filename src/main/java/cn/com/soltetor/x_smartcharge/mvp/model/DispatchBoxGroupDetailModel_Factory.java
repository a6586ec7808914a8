/*
 * Produces DispatchBoxGroupDetailModel objects for Dagger. The repository manager goes into the
 * constructor, and Gson and Application are set afterwards through
 * DispatchBoxGroupDetailModel_MembersInjector. get() forwards to provideInstance, which takes a
 * new value from each of the three providers on every call. Every call therefore builds a separate
 * model, and nothing is cached here.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchBoxGroupDetailModel_Factory implements Factory<DispatchBoxGroupDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DispatchBoxGroupDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DispatchBoxGroupDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DispatchBoxGroupDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to happen first, because the field setters that follow need the instance to
    // write into.
    DispatchBoxGroupDetailModel instance = new DispatchBoxGroupDetailModel(repositoryManagerProvider.get());
    DispatchBoxGroupDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DispatchBoxGroupDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DispatchBoxGroupDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DispatchBoxGroupDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path. The model comes back with null mGson and mApplication, so its token
   * lookups need member injection before any request is made.
   */
  public static DispatchBoxGroupDetailModel newDispatchBoxGroupDetailModel(
      IRepositoryManager repositoryManager) {
    return new DispatchBoxGroupDetailModel(repositoryManager);
  }
}
