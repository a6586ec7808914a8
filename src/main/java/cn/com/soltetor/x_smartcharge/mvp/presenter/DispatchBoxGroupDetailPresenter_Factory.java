/*
 * Builds a DispatchBoxGroupDetailPresenter for Dagger: the model and view are passed to the
 * constructor, and the error handler, application, image loader and app manager are then written
 * into the new instance through DispatchBoxGroupDetailPresenter_MembersInjector. Each get() or
 * provideInstance call takes one value from every one of the six providers. create just stores
 * providers in a new factory, while newDispatchBoxGroupDetailPresenter skips the providers and the
 * field injection entirely.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDetailContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DispatchBoxGroupDetailPresenter_Factory implements Factory<DispatchBoxGroupDetailPresenter> {
  private final Provider<DispatchBoxGroupDetailContract.Model> modelProvider;

  private final Provider<DispatchBoxGroupDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DispatchBoxGroupDetailPresenter_Factory(
      Provider<DispatchBoxGroupDetailContract.Model> modelProvider,
      Provider<DispatchBoxGroupDetailContract.View> rootViewProvider,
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
  public DispatchBoxGroupDetailPresenter get() {
    // Nothing is cached, so two get() calls give two distinct presenters; sharing one needs a
    // scope around this factory.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static DispatchBoxGroupDetailPresenter provideInstance(
      Provider<DispatchBoxGroupDetailContract.Model> modelProvider,
      Provider<DispatchBoxGroupDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Field injection follows construction, so during the presenter's constructor the four
    // injected fields are still null; anything that needs them has to run after provideInstance
    // returns.
    DispatchBoxGroupDetailPresenter instance =
        new DispatchBoxGroupDetailPresenter(modelProvider.get(), rootViewProvider.get());
    DispatchBoxGroupDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DispatchBoxGroupDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DispatchBoxGroupDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DispatchBoxGroupDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Holding providers rather than values means each presenter later built by get() sees whatever
   * the providers hand out at that moment.
   */
  public static DispatchBoxGroupDetailPresenter_Factory create(
      Provider<DispatchBoxGroupDetailContract.Model> modelProvider,
      Provider<DispatchBoxGroupDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DispatchBoxGroupDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Gives a presenter with just the model and view; the error handler, application, image loader
   * and app manager are left unset here.
   */
  public static DispatchBoxGroupDetailPresenter newDispatchBoxGroupDetailPresenter(
      DispatchBoxGroupDetailContract.Model model, DispatchBoxGroupDetailContract.View rootView) {
    return new DispatchBoxGroupDetailPresenter(model, rootView);
  }
}
