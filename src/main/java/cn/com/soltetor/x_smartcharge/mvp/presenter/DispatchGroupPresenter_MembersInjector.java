/*
 * Fills the five field dependencies of DispatchGroupPresenter, including its DispatchGroupAdapter,
 * after construction. injectMembers takes one value from each stored Provider and passes it to a
 * matching static setter, and the factory calls those same setters. The setters write the
 * presenter's package-private fields directly, so this class has to live in the presenter's
 * package.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchGroupAdapter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DispatchGroupPresenter_MembersInjector
    implements MembersInjector<DispatchGroupPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<DispatchGroupAdapter> mAdapterProvider;

  public DispatchGroupPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DispatchGroupAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * This only wraps the providers; none is queried until injectMembers runs.
   */
  public static MembersInjector<DispatchGroupPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<DispatchGroupAdapter> mAdapterProvider) {
    return new DispatchGroupPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider);
  }

  /**
   * Running this again replaces all five fields with fresh provider values, even fields that are
   * already set.
   */
  @Override
  public void injectMembers(DispatchGroupPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * The factory and injectMembers share these setters, so both assign the same way. None of the
   * setters checks for null.
   */
  public static void injectMErrorHandler(DispatchGroupPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(DispatchGroupPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(DispatchGroupPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(DispatchGroupPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The adapter is set last, both here and in the factory.
   */
  public static void injectMAdapter(DispatchGroupPresenter instance, DispatchGroupAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
