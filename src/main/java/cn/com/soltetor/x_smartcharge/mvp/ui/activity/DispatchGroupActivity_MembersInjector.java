/*
 * Fills the injectable fields of a DispatchGroupActivity from two providers. injectMembers takes
 * one value from each provider per call: it hands the presenter to the base activity's helper
 * first, then sets the adapter directly. The static create and injectMAdapter let other injection
 * code build this injector or set the adapter on its own.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchGroupAdapter;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchGroupPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the activity: the presenter, through the base activity's injector, then the
 * adapter.
 */
public final class DispatchGroupActivity_MembersInjector
    implements MembersInjector<DispatchGroupActivity> {
  private final Provider<DispatchGroupPresenter> mPresenterProvider;

  private final Provider<DispatchGroupAdapter> mAdapterProvider;

  public DispatchGroupActivity_MembersInjector(
      Provider<DispatchGroupPresenter> mPresenterProvider,
      Provider<DispatchGroupAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<DispatchGroupActivity> create(
      Provider<DispatchGroupPresenter> mPresenterProvider,
      Provider<DispatchGroupAdapter> mAdapterProvider) {
    return new DispatchGroupActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(DispatchGroupActivity instance) {
    // The presenter goes in before the adapter. Whether each get() returns a new instance depends
    // on the provider it was given.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(DispatchGroupActivity instance, DispatchGroupAdapter mAdapter) {
    // Assigns the field directly, so mAdapter in DispatchGroupActivity must stay visible to this
    // package.
    instance.mAdapter = mAdapter;
  }
}
