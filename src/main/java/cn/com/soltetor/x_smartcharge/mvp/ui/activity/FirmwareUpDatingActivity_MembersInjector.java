/*
 * Injects a FirmwareUpDatingActivity: injectMembers takes a presenter from the provider and stores
 * it as the activity's mPresenter through the base activity's injector.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpDatingPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareUpDatingActivity_MembersInjector implements
    MembersInjector<FirmwareUpDatingActivity> {
  private final Provider<FirmwareUpDatingPresenter> mPresenterProvider;

  public FirmwareUpDatingActivity_MembersInjector(
      Provider<FirmwareUpDatingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirmwareUpDatingActivity> create(
      Provider<FirmwareUpDatingPresenter> mPresenterProvider) {
    return new FirmwareUpDatingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirmwareUpDatingActivity instance) {
    // The provider is asked once per injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
