/*
 * Fills FirmwareUpdateDetailModel's package-private mApplication from a provider, which
 * getNewVersion needs before it reads the token. injectMembers serves an existing instance and the
 * static injectMApplication serves the factory.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdateDetailModel_MembersInjector implements MembersInjector<FirmwareUpdateDetailModel> {
  private final Provider<Application> mApplicationProvider;

  public FirmwareUpdateDetailModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FirmwareUpdateDetailModel> create(Provider<Application> mApplicationProvider) {
    return new FirmwareUpdateDetailModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateDetailModel instance) {
    // Asks the provider once per injection, and a second call replaces the earlier value.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(FirmwareUpdateDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
