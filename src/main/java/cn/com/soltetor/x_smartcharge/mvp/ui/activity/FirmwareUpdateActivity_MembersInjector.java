/*
 * Injects a FirmwareUpdateActivity: injectMembers takes a presenter from the provider and stores
 * it as the activity's mPresenter through the base activity's injector.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpdatePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpdateActivity_MembersInjector implements
    MembersInjector<FirmwareUpdateActivity> {
  private final Provider<FirmwareUpdatePresenter> mPresenterProvider;

  public FirmwareUpdateActivity_MembersInjector(
      Provider<FirmwareUpdatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirmwareUpdateActivity> create(
      Provider<FirmwareUpdatePresenter> mPresenterProvider) {
    return new FirmwareUpdateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateActivity instance) {
    // The provider is asked once per injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
