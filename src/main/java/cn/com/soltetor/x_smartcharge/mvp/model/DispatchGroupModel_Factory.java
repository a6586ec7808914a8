/*
 * Supplies DispatchGroupModel objects to Dagger. The repository manager is passed to the
 * constructor, and Gson and Application are set afterwards through
 * DispatchGroupModel_MembersInjector. get() calls provideInstance with the stored providers,
 * taking a new value from each one per call, so no model is reused.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchGroupModel_Factory implements Factory<DispatchGroupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DispatchGroupModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DispatchGroupModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DispatchGroupModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes the field setters because they need the object to exist.
    DispatchGroupModel instance = new DispatchGroupModel(repositoryManagerProvider.get());
    DispatchGroupModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DispatchGroupModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DispatchGroupModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DispatchGroupModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only. The model's mGson and mApplication stay null, so both of its token-based
   * requests need member injection first.
   */
  public static DispatchGroupModel newDispatchGroupModel(IRepositoryManager repositoryManager) {
    return new DispatchGroupModel(repositoryManager);
  }
}
