/*
 * Dagger factory for FirmwareUpdateDetailModel, whose getNewVersion needs the repository manager
 * for the service and the Application for the token. provideInstance passes the first to the
 * constructor and the second through FirmwareUpdateDetailModel_MembersInjector. get() delegates
 * there, so each call returns a new model with both set.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdateDetailModel_Factory implements Factory<FirmwareUpdateDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public FirmwareUpdateDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FirmwareUpdateDetailModel get() {
    return provideInstance(repositoryManagerProvider, mApplicationProvider);
  }

  public static FirmwareUpdateDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its field can be injected, so construction comes first.
    FirmwareUpdateDetailModel instance = new FirmwareUpdateDetailModel(repositoryManagerProvider.get());
    FirmwareUpdateDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FirmwareUpdateDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new FirmwareUpdateDetailModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * Leaves mApplication unset, so the token lookup in getNewVersion reads from null unless the
   * field is set afterwards.
   */
  public static FirmwareUpdateDetailModel newFirmwareUpdateDetailModel(IRepositoryManager repositoryManager) {
    return new FirmwareUpdateDetailModel(repositoryManager);
  }
}
