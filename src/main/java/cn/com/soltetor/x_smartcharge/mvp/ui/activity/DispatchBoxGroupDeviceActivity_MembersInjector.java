/*
 * Fills in the presenter of a DispatchBoxGroupDeviceActivity from a Provider by passing it to the
 * base activity's injector; create and the constructor only store the provider, and nothing is
 * fetched until injectMembers runs.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupDevicePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchBoxGroupDeviceActivity_MembersInjector
    implements MembersInjector<DispatchBoxGroupDeviceActivity> {
  private final Provider<DispatchBoxGroupDevicePresenter> mPresenterProvider;

  public DispatchBoxGroupDeviceActivity_MembersInjector(
      Provider<DispatchBoxGroupDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DispatchBoxGroupDeviceActivity> create(
      Provider<DispatchBoxGroupDevicePresenter> mPresenterProvider) {
    return new DispatchBoxGroupDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DispatchBoxGroupDeviceActivity instance) {
    // Each call asks the provider again, so injecting two activities makes two get() calls.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
