/*
 * Fills DispatchBoxGroupDetailActivity with its presenter and its list adapter, each taken from
 * its own provider. The presenter goes into the base activity's field, so that step belongs to
 * BaseActivity_MembersInjector. The adapter goes straight into the activity's own package-private
 * field.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchBoxGroupDetailAdapter;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupDetailPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the activity: the presenter, through the base activity's injector, then the
 * adapter.
 */
public final class DispatchBoxGroupDetailActivity_MembersInjector
    implements MembersInjector<DispatchBoxGroupDetailActivity> {
  private final Provider<DispatchBoxGroupDetailPresenter> mPresenterProvider;

  private final Provider<DispatchBoxGroupDetailAdapter> mAdapterProvider;

  public DispatchBoxGroupDetailActivity_MembersInjector(
      Provider<DispatchBoxGroupDetailPresenter> mPresenterProvider,
      Provider<DispatchBoxGroupDetailAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<DispatchBoxGroupDetailActivity> create(
      Provider<DispatchBoxGroupDetailPresenter> mPresenterProvider,
      Provider<DispatchBoxGroupDetailAdapter> mAdapterProvider) {
    return new DispatchBoxGroupDetailActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(DispatchBoxGroupDetailActivity instance) {
    // The presenter is set first, then the adapter; both values are read from the providers on
    // each injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(DispatchBoxGroupDetailActivity instance, DispatchBoxGroupDetailAdapter mAdapter) {
    // A direct field write, which works because mAdapter is package-private in this package.
    instance.mAdapter = mAdapter;
  }
}
