/*
 * Sets the RxErrorHandler field of FirmwareUpDatingPresenter, which is the only field this
 * injector writes; both injectMembers and the factory's provideInstance go through the static
 * injectMErrorHandler.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FirmwareUpDatingPresenter_MembersInjector implements MembersInjector<FirmwareUpDatingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FirmwareUpDatingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FirmwareUpDatingPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FirmwareUpDatingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FirmwareUpDatingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(FirmwareUpDatingPresenter instance, RxErrorHandler mErrorHandler) {
    // The field is written directly, which works because it is package-private and this class is
    // in the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
