/*
 * Fills the Gson and Application fields of an already built DispatchGroupModel from two providers.
 * injectMembers sets Gson first, then Application, taking one value from each provider per call,
 * and the two static inject methods let other code set a single field on its own.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into the package-private fields of DispatchGroupModel, so this class
 * must stay in the model's package.
 */
public final class DispatchGroupModel_MembersInjector implements MembersInjector<DispatchGroupModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DispatchGroupModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DispatchGroupModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DispatchGroupModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DispatchGroupModel instance) {
    // Each call takes a fresh get() from both providers, so whether several models share one Gson
    // or Application depends on the providers' scope, not on this class.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DispatchGroupModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DispatchGroupModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
