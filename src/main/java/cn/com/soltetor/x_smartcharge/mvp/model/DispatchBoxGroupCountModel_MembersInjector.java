/*
 * Sets the Gson and Application fields on an existing DispatchBoxGroupCountModel. injectMembers
 * reads each stored provider once per call, and DispatchBoxGroupCountModel_Factory calls the
 * static setters itself after constructing a model.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchBoxGroupCountModel_MembersInjector implements MembersInjector<DispatchBoxGroupCountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DispatchBoxGroupCountModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DispatchBoxGroupCountModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DispatchBoxGroupCountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DispatchBoxGroupCountModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly and does not check for null. Renaming or hiding the
   * field in the model would break this assignment.
   */
  public static void injectMGson(DispatchBoxGroupCountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DispatchBoxGroupCountModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
