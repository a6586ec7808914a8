/*
 * Builds FirmwareUpdateDetailPresenter for Dagger. It reads the model and the view from their
 * providers, passes them to the constructor, and then sets mErrorHandler through
 * FirmwareUpdateDetailPresenter_MembersInjector. get() hands the work to the static
 * provideInstance, and create() only stores the three providers.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FirmwareUpdateDetailPresenter_Factory implements Factory<FirmwareUpdateDetailPresenter> {
  private final Provider<FirmwareUpdateDetailContract.Model> modelProvider;

  private final Provider<FirmwareUpdateDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FirmwareUpdateDetailPresenter_Factory(
      Provider<FirmwareUpdateDetailContract.Model> modelProvider,
      Provider<FirmwareUpdateDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public FirmwareUpdateDetailPresenter get() {
    // Every call reads from the providers again; whether that yields a new presenter depends on
    // the providers' scope.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static FirmwareUpdateDetailPresenter provideInstance(
      Provider<FirmwareUpdateDetailContract.Model> modelProvider,
      Provider<FirmwareUpdateDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    FirmwareUpdateDetailPresenter instance = new FirmwareUpdateDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection comes after construction, so the handler is in place before getNewVersion
    // can build its subscriber.
    FirmwareUpdateDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static FirmwareUpdateDetailPresenter_Factory create(
      Provider<FirmwareUpdateDetailContract.Model> modelProvider,
      Provider<FirmwareUpdateDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FirmwareUpdateDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Only runs the constructor; mErrorHandler stays unset until a caller injects it.
   */
  public static FirmwareUpdateDetailPresenter newFirmwareUpdateDetailPresenter(FirmwareUpdateDetailContract.Model model, FirmwareUpdateDetailContract.View rootView) {
    return new FirmwareUpdateDetailPresenter(model, rootView);
  }
}
