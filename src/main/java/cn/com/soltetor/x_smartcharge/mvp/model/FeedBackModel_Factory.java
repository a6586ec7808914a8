/*
 * Dagger factory for FeedBackModel. provideInstance builds the model with the repository manager,
 * then sets its Application field through FeedBackModel_MembersInjector before returning it, so
 * get() yields a model whose token lookups have an Application. newFeedBackModel skips that second
 * step and leaves mApplication null.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackModel_Factory implements Factory<FeedBackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public FeedBackModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FeedBackModel get() {
    // Each call asks both providers again, so whether instances are shared depends on those
    // providers.
    return provideInstance(repositoryManagerProvider, mApplicationProvider);
  }

  public static FeedBackModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first, because the field can only be set on an instance that
    // already exists.
    FeedBackModel instance = new FeedBackModel(repositoryManagerProvider.get());
    FeedBackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FeedBackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new FeedBackModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  public static FeedBackModel newFeedBackModel(IRepositoryManager repositoryManager) {
    return new FeedBackModel(repositoryManager);
  }
}
