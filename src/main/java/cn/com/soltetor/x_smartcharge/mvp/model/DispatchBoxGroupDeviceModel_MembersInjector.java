/*
 * Sets Gson and Application on a DispatchBoxGroupDeviceModel that already exists. injectMembers
 * reads each stored provider once per call, and the static setters are shared with the factory,
 * which calls them right after construction.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchBoxGroupDeviceModel_MembersInjector implements MembersInjector<DispatchBoxGroupDeviceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DispatchBoxGroupDeviceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DispatchBoxGroupDeviceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DispatchBoxGroupDeviceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DispatchBoxGroupDeviceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns straight to the package-visible field with no null check. If the field is moved out of
   * this package or made private, this line stops working.
   */
  public static void injectMGson(DispatchBoxGroupDeviceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DispatchBoxGroupDeviceModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
