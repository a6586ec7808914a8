/*
 * Gives FeedBackActivity its presenter. create wraps a provider, and each injectMembers call takes
 * one value from it and passes that value to the base activity's injection helper.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import cn.com.soltetor.x_smartcharge.mvp.presenter.FeedBackPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to FeedBackActivity through BaseActivity's injection helper.
 */
public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // One get() per injection; whether that is a new presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
