/*
 * Writes the Application from its provider into FirmwareUpDatingModel's package-private field,
 * which keeps it in the same package. The static injectMApplication lets the factory do the same
 * without an injector instance.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpDatingModel_MembersInjector implements MembersInjector<FirmwareUpDatingModel> {
  private final Provider<Application> mApplicationProvider;

  public FirmwareUpDatingModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FirmwareUpDatingModel> create(Provider<Application> mApplicationProvider) {
    return new FirmwareUpDatingModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(FirmwareUpDatingModel instance) {
    // Asks the provider once per call and overwrites any value already in the field.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(FirmwareUpDatingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
