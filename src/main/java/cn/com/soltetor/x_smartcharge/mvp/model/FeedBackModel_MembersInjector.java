/*
 * Sets FeedBackModel's package-private mApplication from a provider. injectMembers does this for
 * an existing instance, and the static injectMApplication, which the factory calls, does it
 * directly.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackModel_MembersInjector implements MembersInjector<FeedBackModel> {
  private final Provider<Application> mApplicationProvider;

  public FeedBackModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FeedBackModel> create(Provider<Application> mApplicationProvider) {
    return new FeedBackModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(FeedBackModel instance) {
    // Each call asks the provider again and overwrites the field, even after onDestroy has cleared
    // it.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(FeedBackModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
