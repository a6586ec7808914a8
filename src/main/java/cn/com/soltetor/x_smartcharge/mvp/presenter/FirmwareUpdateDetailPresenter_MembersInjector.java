/*
 * Writes the RxErrorHandler into FirmwareUpdateDetailPresenter; injectMembers and the factory's
 * provideInstance both call the static injectMErrorHandler.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FirmwareUpdateDetailPresenter_MembersInjector implements MembersInjector<FirmwareUpdateDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FirmwareUpdateDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FirmwareUpdateDetailPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FirmwareUpdateDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(FirmwareUpdateDetailPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct write to the package-private field, which this class can do from the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
