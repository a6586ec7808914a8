/*
 * Builds FirmwareUpDatingPresenter for Dagger in two steps: the constructor receives the model and
 * the view from their providers, then the members injector sets mErrorHandler on the new instance.
 * get() and the static provideInstance do the same work, and create() only wraps the three
 * providers. newFirmwareUpDatingPresenter runs the constructor alone, so the error handler stays
 * unset.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpDatingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FirmwareUpDatingPresenter_Factory implements Factory<FirmwareUpDatingPresenter> {
  private final Provider<FirmwareUpDatingContract.Model> modelProvider;

  private final Provider<FirmwareUpDatingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FirmwareUpDatingPresenter_Factory(
      Provider<FirmwareUpDatingContract.Model> modelProvider,
      Provider<FirmwareUpDatingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public FirmwareUpDatingPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static FirmwareUpDatingPresenter provideInstance(
      Provider<FirmwareUpDatingContract.Model> modelProvider,
      Provider<FirmwareUpDatingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    FirmwareUpDatingPresenter instance = new FirmwareUpDatingPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set after construction, so the constructor cannot use it; it has to be in
    // place before upDating or upgradeStatus subscribe, because every ErrorHandleSubscriber is
    // built from it.
    FirmwareUpDatingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static FirmwareUpDatingPresenter_Factory create(
      Provider<FirmwareUpDatingContract.Model> modelProvider,
      Provider<FirmwareUpDatingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FirmwareUpDatingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The presenter returned here has no mErrorHandler until someone injects it.
   */
  public static FirmwareUpDatingPresenter newFirmwareUpDatingPresenter(FirmwareUpDatingContract.Model model, FirmwareUpDatingContract.View rootView) {
    return new FirmwareUpDatingPresenter(model, rootView);
  }
}
