/*
 * Builds a DispatchBoxGroupCountPresenter for Dagger in two steps: the model and view go to its
 * constructor, then the error handler, application, image loader and app manager are set field by
 * field through DispatchBoxGroupCountPresenter_MembersInjector. get() and provideInstance take a
 * fresh value from each of the six providers on every call. create only wraps the providers into a
 * factory, and newDispatchBoxGroupCountPresenter builds a presenter from a model and view alone.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupCountContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DispatchBoxGroupCountPresenter_Factory implements Factory<DispatchBoxGroupCountPresenter> {
  private final Provider<DispatchBoxGroupCountContract.Model> modelProvider;

  private final Provider<DispatchBoxGroupCountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DispatchBoxGroupCountPresenter_Factory(
      Provider<DispatchBoxGroupCountContract.Model> modelProvider,
      Provider<DispatchBoxGroupCountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public DispatchBoxGroupCountPresenter get() {
    // No instance is kept here: every get() builds a new presenter, so any reuse comes from the
    // scope of whatever holds this factory.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static DispatchBoxGroupCountPresenter provideInstance(
      Provider<DispatchBoxGroupCountContract.Model> modelProvider,
      Provider<DispatchBoxGroupCountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field injection, so code in the presenter's constructor
    // cannot use mErrorHandler, mApplication, mImageLoader or mAppManager; they are filled only by
    // the four calls below, in this order.
    DispatchBoxGroupCountPresenter instance =
        new DispatchBoxGroupCountPresenter(modelProvider.get(), rootViewProvider.get());
    DispatchBoxGroupCountPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DispatchBoxGroupCountPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DispatchBoxGroupCountPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DispatchBoxGroupCountPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is asked for a value until get() is called.
   */
  public static DispatchBoxGroupCountPresenter_Factory create(
      Provider<DispatchBoxGroupCountContract.Model> modelProvider,
      Provider<DispatchBoxGroupCountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DispatchBoxGroupCountPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The presenter built here has only its model and view; its other four fields stay unset unless
   * a caller sets them, for instance through the MembersInjector's static inject methods.
   */
  public static DispatchBoxGroupCountPresenter newDispatchBoxGroupCountPresenter(
      DispatchBoxGroupCountContract.Model model, DispatchBoxGroupCountContract.View rootView) {
    return new DispatchBoxGroupCountPresenter(model, rootView);
  }
}
