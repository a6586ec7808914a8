/*
 * Fills in the Gson and Application fields of an already built DispatchBoxGroupDetailModel.
 * injectMembers takes a value from each stored provider per call, and the factory also calls the
 * static setters directly.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchBoxGroupDetailModel_MembersInjector implements MembersInjector<DispatchBoxGroupDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DispatchBoxGroupDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DispatchBoxGroupDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DispatchBoxGroupDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DispatchBoxGroupDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment with no null check. It only works while mGson stays accessible from
   * this package.
   */
  public static void injectMGson(DispatchBoxGroupDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DispatchBoxGroupDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
