/*
 * Sets the four @Inject fields of DispatchBoxGroupCountPresenter from stored providers.
 * injectMembers resolves each provider in turn and passes the value to a static inject method. The
 * presenter's factory calls those same static methods right after construction. The class keeps
 * nothing but the providers, so one instance can inject any number of presenters.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DispatchBoxGroupCountPresenter_MembersInjector
    implements MembersInjector<DispatchBoxGroupCountPresenter> {
  /**
   * One provider per injected field, kept in the same order as the presenter declares its fields.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are kept and only queried when injectMembers runs.
   */
  public DispatchBoxGroupCountPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; otherwise it is the same as
   * calling the constructor.
   */
  public static MembersInjector<DispatchBoxGroupCountPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DispatchBoxGroupCountPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Each call queries every provider again and overwrites all four fields. Injecting twice
   * replaces the earlier values.
   */
  @Override
  public void injectMembers(DispatchBoxGroupCountPresenter instance) {
    // Each get() runs at this point rather than at construction. A provider that throws leaves the
    // earlier fields written and the later ones as they were.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * These static setters write the package-private fields directly. That only works because this
   * class sits in the presenter's package, so those fields must not become private.
   */
  public static void injectMErrorHandler(
      DispatchBoxGroupCountPresenter instance, RxErrorHandler mErrorHandler) {
    // The value is written as given; a null argument sets the field to null without any check.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      DispatchBoxGroupCountPresenter instance, Application mApplication) {
    // Same pattern as injectMErrorHandler: a direct field write with no copying or checking.
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      DispatchBoxGroupCountPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      DispatchBoxGroupCountPresenter instance, AppManager mAppManager) {
    // Last in the order used by injectMembers and by the factory.
    instance.mAppManager = mAppManager;
  }
}
