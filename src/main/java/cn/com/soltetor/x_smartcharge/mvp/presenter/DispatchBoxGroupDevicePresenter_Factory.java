/*
 * Builds DispatchBoxGroupDevicePresenter instances for Dagger. It keeps one Provider per
 * dependency, and each get() constructs a new presenter from the Model and View providers. It then
 * sets the presenter's four injected fields through the members injector's static setters. create
 * only wraps the six providers, and newDispatchBoxGroupDevicePresenter constructs a presenter
 * without setting any field.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDeviceContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DispatchBoxGroupDevicePresenter_Factory implements Factory<DispatchBoxGroupDevicePresenter> {
  /**
   * The Model and View providers feed the constructor; the other four feed field assignment.
   */
  private final Provider<DispatchBoxGroupDeviceContract.Model> modelProvider;

  private final Provider<DispatchBoxGroupDeviceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DispatchBoxGroupDevicePresenter_Factory(
      Provider<DispatchBoxGroupDeviceContract.Model> modelProvider,
      Provider<DispatchBoxGroupDeviceContract.View> rootViewProvider,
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

  /**
   * Every call returns a new presenter. Whether dependencies are shared between calls depends only
   * on what the providers return.
   */
  @Override
  public DispatchBoxGroupDevicePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Fields are assigned only after the constructor returns, so the constructor can't use them.
   * Each provider is queried exactly once per instance, in this order: error handler, Application,
   * image loader, app manager.
   */
  public static DispatchBoxGroupDevicePresenter provideInstance(
      Provider<DispatchBoxGroupDeviceContract.Model> modelProvider,
      Provider<DispatchBoxGroupDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    DispatchBoxGroupDevicePresenter instance =
        new DispatchBoxGroupDevicePresenter(modelProvider.get(), rootViewProvider.get());
    DispatchBoxGroupDevicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DispatchBoxGroupDevicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DispatchBoxGroupDevicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DispatchBoxGroupDevicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This only stores the providers; none is queried until get() runs.
   */
  public static DispatchBoxGroupDevicePresenter_Factory create(
      Provider<DispatchBoxGroupDeviceContract.Model> modelProvider,
      Provider<DispatchBoxGroupDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DispatchBoxGroupDevicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static DispatchBoxGroupDevicePresenter newDispatchBoxGroupDevicePresenter(
      DispatchBoxGroupDeviceContract.Model model, DispatchBoxGroupDeviceContract.View rootView) {
    return new DispatchBoxGroupDevicePresenter(model, rootView);
  }
}
