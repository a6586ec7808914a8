/*
 * Builds FeedBackPresenter instances for Dagger. get constructs a presenter from the model and
 * view providers, then sets mErrorHandler through the members injector's static setter. Each get
 * call creates a new presenter and queries all three providers again; the factory holds nothing
 * but the providers.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import cn.com.soltetor.x_smartcharge.mvp.contract.FeedBackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<FeedBackContract.Model> modelProvider;

  private final Provider<FeedBackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FeedBackPresenter_Factory(
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // No caching: two calls give two separate presenters.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static FeedBackPresenter provideInstance(
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The model and view are resolved before the handler. The handler is set only after the
    // constructor returns, so the constructor cannot use mErrorHandler.
    FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), rootViewProvider.get());
    FeedBackPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get runs.
   */
  public static FeedBackPresenter_Factory create(
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FeedBackPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, so the presenter's mErrorHandler stays null until injectMErrorHandler
   * or a members injector sets it.
   */
  public static FeedBackPresenter newFeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
    return new FeedBackPresenter(model, rootView);
  }
}
