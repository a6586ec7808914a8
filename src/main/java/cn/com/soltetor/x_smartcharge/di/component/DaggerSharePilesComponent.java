/*
 * Implements SharePilesComponent for SharePilesActivity through a static builder() factory. The
 * Builder accepts the SharePilesContract.View and the AppComponent, and build checks that both
 * were given before creating the component. The caller then passes the activity to inject.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.SharePilesContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.share.SharePilesActivity;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSharePilesComponent implements SharePilesComponent {
  private DaggerSharePilesComponent(Builder builder) {

  }

  /**
   * Each call creates its own Builder. Two screens that build components at the same time do not
   * share setter state.
   */
  public static SharePilesComponent.Builder builder() {
    return  new Builder();
  }

  @Override
  public void inject(SharePilesActivity activity) {
  }

  private static final class Builder implements SharePilesComponent.Builder {
    private SharePilesContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SharePilesContract.View view) {
      // Rejects null as it is passed in. A later null check in build can then only mean the setter
      // was skipped.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SharePilesComponent build() {
      // When the AppComponent is missing, the exception names AppComponent even if the view is
      // missing too. The view is checked only after this check passes.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SharePilesContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSharePilesComponent(this);
    }
  }
}
