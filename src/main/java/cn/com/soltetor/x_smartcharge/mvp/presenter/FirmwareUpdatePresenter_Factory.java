/*
 * Builds FirmwareUpdatePresenter for Dagger from the model and view providers. There is no
 * field-injection step, because the presenter declares no injected fields. get() hands the work to
 * provideInstance, and create() stores the providers.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdatePresenter_Factory implements Factory<FirmwareUpdatePresenter> {
  private final Provider<FirmwareUpdateContract.Model> modelProvider;

  private final Provider<FirmwareUpdateContract.View> rootViewProvider;

  public FirmwareUpdatePresenter_Factory(
      Provider<FirmwareUpdateContract.Model> modelProvider,
      Provider<FirmwareUpdateContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FirmwareUpdatePresenter get() {
    return provideInstance(modelProvider, rootViewProvider);
  }

  public static FirmwareUpdatePresenter provideInstance(
      Provider<FirmwareUpdateContract.Model> modelProvider,
      Provider<FirmwareUpdateContract.View> rootViewProvider) {
    // A single constructor call, with both values read fresh from their providers.
    return new FirmwareUpdatePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FirmwareUpdatePresenter_Factory create(
      Provider<FirmwareUpdateContract.Model> modelProvider,
      Provider<FirmwareUpdateContract.View> rootViewProvider) {
    return new FirmwareUpdatePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static FirmwareUpdatePresenter newFirmwareUpdatePresenter(
      FirmwareUpdateContract.Model model, FirmwareUpdateContract.View rootView) {
    return new FirmwareUpdatePresenter(model, rootView);
  }
}
