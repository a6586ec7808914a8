/*
 * Builds DispatchGroupPresenter instances for Dagger from seven providers. Each get() constructs a
 * new presenter from the Model and View providers. It then sets five fields through the members
 * injector's static setters: error handler, Application, image loader, app manager and adapter, in
 * that order. create only stores the providers, and newDispatchGroupPresenter constructs a
 * presenter without setting any field.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchGroupAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchGroupContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DispatchGroupPresenter_Factory implements Factory<DispatchGroupPresenter> {
  private final Provider<DispatchGroupContract.Model> modelProvider;

  private final Provider<DispatchGroupContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The adapter is never passed to the constructor; it only reaches the presenter through field
   * injection.
   */
  private final Provider<DispatchGroupAdapter> mAdapterProvider;

  public DispatchGroupPresenter_Factory(
      Provider<DispatchGroupContract.Model> modelProvider,
      Provider<DispatchGroupContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DispatchGroupAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * A fresh presenter is returned on every call; any sharing across calls comes only from what the
   * providers return.
   */
  @Override
  public DispatchGroupPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * The constructor runs first with the Model and View. Then the five fields are set in a fixed
   * order ending with the adapter, each from a single get() on its provider.
   */
  public static DispatchGroupPresenter provideInstance(
      Provider<DispatchGroupContract.Model> modelProvider,
      Provider<DispatchGroupContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DispatchGroupAdapter> mAdapterProvider) {
    DispatchGroupPresenter instance =
        new DispatchGroupPresenter(modelProvider.get(), rootViewProvider.get());
    DispatchGroupPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DispatchGroupPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DispatchGroupPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DispatchGroupPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DispatchGroupPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * The seven providers are stored here without any of them being called.
   */
  public static DispatchGroupPresenter_Factory create(
      Provider<DispatchGroupContract.Model> modelProvider,
      Provider<DispatchGroupContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DispatchGroupAdapter> mAdapterProvider) {
    return new DispatchGroupPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * No field is set here: the error handler, Application, image loader, app manager and adapter
   * all stay null until injected. The request methods would then pass that null error handler on
   * to their subscribers.
   */
  public static DispatchGroupPresenter newDispatchGroupPresenter(
      DispatchGroupContract.Model model, DispatchGroupContract.View rootView) {
    return new DispatchGroupPresenter(model, rootView);
  }
}
