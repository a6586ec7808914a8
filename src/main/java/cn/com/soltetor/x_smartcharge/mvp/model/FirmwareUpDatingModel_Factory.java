/*
 * Dagger factory for FirmwareUpDatingModel. provideInstance builds the model with the repository
 * manager and then sets mApplication through the member injector; the order is fixed because the
 * field can only be set on an existing instance. get() repeats this on each call and asks both
 * providers each time.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpDatingModel_Factory implements Factory<FirmwareUpDatingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public FirmwareUpDatingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FirmwareUpDatingModel get() {
    return provideInstance(repositoryManagerProvider, mApplicationProvider);
  }

  public static FirmwareUpDatingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    FirmwareUpDatingModel instance = new FirmwareUpDatingModel(repositoryManagerProvider.get());
    FirmwareUpDatingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FirmwareUpDatingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new FirmwareUpDatingModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * Builds the model without its Application, so the caller must set mApplication through
   * FirmwareUpDatingModel_MembersInjector before any request reads the token.
   */
  public static FirmwareUpDatingModel newFirmwareUpDatingModel(IRepositoryManager repositoryManager) {
    return new FirmwareUpDatingModel(repositoryManager);
  }
}
