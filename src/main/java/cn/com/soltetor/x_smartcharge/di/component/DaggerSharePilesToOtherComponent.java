/*
 * Implements SharePilesToOtherComponent for SharePilesToOtherActivity. builder() hands out a
 * private Builder, and callers set the SharePilesToOtherContract.View and the AppComponent on it,
 * in any order, before calling build. After that they call inject with the activity. Both setters
 * reject null, and build rejects any value that was never set.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.SharePilesToOtherContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.share.SharePilesToOtherActivity;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSharePilesToOtherComponent implements SharePilesToOtherComponent {
  private DaggerSharePilesToOtherComponent(Builder builder) {

  }

  public static SharePilesToOtherComponent.Builder builder() {
    return  new Builder();
  }

  @Override
  public void inject(SharePilesToOtherActivity activity) {
  }

  /**
   * Both fields start null. Only the matching setter assigns them, which is why build can treat
   * null as "not provided".
   */
  private static final class Builder implements SharePilesToOtherComponent.Builder {
    private SharePilesToOtherContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SharePilesToOtherContract.View view) {
      // A null view fails here, so callers find out at the point where they pass the wrong value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SharePilesToOtherComponent build() {
      // AppComponent is tested first. For example, a builder given only a view fails with
      // AppComponent's canonical name followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SharePilesToOtherContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSharePilesToOtherComponent(this);
    }
  }
}
