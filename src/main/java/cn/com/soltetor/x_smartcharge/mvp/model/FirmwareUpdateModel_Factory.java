/*
 * Dagger factory for FirmwareUpdateModel, which needs only the repository manager. get() and
 * provideInstance build a new model from the provider's current value on each call, and
 * newFirmwareUpdateModel does the same from a value already in hand. The model has no injected
 * fields, so there is no member injector step.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdateModel_Factory implements Factory<FirmwareUpdateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FirmwareUpdateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FirmwareUpdateModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FirmwareUpdateModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FirmwareUpdateModel(repositoryManagerProvider.get());
  }

  public static FirmwareUpdateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FirmwareUpdateModel_Factory(repositoryManagerProvider);
  }

  public static FirmwareUpdateModel newFirmwareUpdateModel(IRepositoryManager repositoryManager) {
    return new FirmwareUpdateModel(repositoryManager);
  }
}
