/*
 * Supplies the activity's presenter: each injectMembers call takes one instance from the provider
 * and hands it to the base activity's injector, which stores it as mPresenter. The component's
 * inject call in setupActivityComponent drives this, so the presenter is in place only after that
 * call.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupCountPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchBoxGroupCountActivity_MembersInjector
    implements MembersInjector<DispatchBoxGroupCountActivity> {
  private final Provider<DispatchBoxGroupCountPresenter> mPresenterProvider;

  public DispatchBoxGroupCountActivity_MembersInjector(
      Provider<DispatchBoxGroupCountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DispatchBoxGroupCountActivity> create(
      Provider<DispatchBoxGroupCountPresenter> mPresenterProvider) {
    return new DispatchBoxGroupCountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DispatchBoxGroupCountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
