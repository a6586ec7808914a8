/*
 * Gives FirmwareUpdateDetailActivity its presenter. create wraps a provider, and each
 * injectMembers call takes exactly one value from it and hands that value to the base activity's
 * injection helper.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpdateDetailPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to FirmwareUpdateDetailActivity through BaseActivity's injection helper.
 */
public final class FirmwareUpdateDetailActivity_MembersInjector implements MembersInjector<FirmwareUpdateDetailActivity> {
  /**
   * Queried once on every injectMembers call.
   */
  private final Provider<FirmwareUpdateDetailPresenter> mPresenterProvider;

  public FirmwareUpdateDetailActivity_MembersInjector(Provider<FirmwareUpdateDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirmwareUpdateDetailActivity> create(Provider<FirmwareUpdateDetailPresenter> mPresenterProvider) {
    return new FirmwareUpdateDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateDetailActivity instance) {
    // Whether repeated injections share one presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
