/*
 * Sets FeedBackPresenter's single injected field, mErrorHandler, from a stored provider.
 * injectMembers queries the provider on every call. The static setter writes the package-private
 * field directly, which only works because this class is in the presenter's package.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FeedBackPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FeedBackPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FeedBackPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {
    // A second call replaces the earlier handler with a fresh value from the provider.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(FeedBackPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
