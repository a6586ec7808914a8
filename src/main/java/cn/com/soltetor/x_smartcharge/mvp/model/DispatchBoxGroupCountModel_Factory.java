/*
 * Builds DispatchBoxGroupCountModel objects for Dagger. The constructor takes the repository
 * manager, and the Gson and Application fields are then set through
 * DispatchBoxGroupCountModel_MembersInjector. get() delegates to provideInstance using the
 * providers stored at construction. Each call pulls a new value from every provider and returns a
 * separate model, because the factory caches nothing.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchBoxGroupCountModel_Factory implements Factory<DispatchBoxGroupCountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DispatchBoxGroupCountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DispatchBoxGroupCountModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DispatchBoxGroupCountModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before the two field injections, because they write into the object
    // created here.
    DispatchBoxGroupCountModel instance = new DispatchBoxGroupCountModel(repositoryManagerProvider.get());
    DispatchBoxGroupCountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DispatchBoxGroupCountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DispatchBoxGroupCountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DispatchBoxGroupCountModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model has null mGson and mApplication. Its request
   * methods need mApplication for the token, so members must be injected before they are used.
   */
  public static DispatchBoxGroupCountModel newDispatchBoxGroupCountModel(
      IRepositoryManager repositoryManager) {
    return new DispatchBoxGroupCountModel(repositoryManager);
  }
}
