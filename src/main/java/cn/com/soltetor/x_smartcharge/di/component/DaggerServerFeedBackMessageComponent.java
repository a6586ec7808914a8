/*
 * Implements ServerFeedBackMessageComponent for ServerFeedBackMessageFragment. builder() returns a
 * private Builder that callers see only through the component's Builder interface. They pass it
 * the ServerFeedBackMessageContract.View and the AppComponent, call build, and then inject the
 * fragment. build refuses to create the component until both values are set.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.ServerFeedBackMessageContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.fragment.ServerFeedBackMessageFragment;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerServerFeedBackMessageComponent implements ServerFeedBackMessageComponent {
  private DaggerServerFeedBackMessageComponent(Builder builder) {

  }

  public static ServerFeedBackMessageComponent.Builder builder() {
    return  new Builder();
  }

  @Override
  public void inject(ServerFeedBackMessageFragment fragment) {
  }

  /**
   * Private and reachable only through builder(). Its two fields stay null until the matching
   * setter runs, which is what build tests.
   */
  private static final class Builder implements ServerFeedBackMessageComponent.Builder {
    private ServerFeedBackMessageContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ServerFeedBackMessageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected immediately, so the field is null only if this setter was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ServerFeedBackMessageComponent build() {
      // The AppComponent check runs first. A builder with neither value set fails naming
      // AppComponent, and one with only the AppComponent fails naming
      // ServerFeedBackMessageContract.View.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ServerFeedBackMessageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerServerFeedBackMessageComponent(this);
    }
  }
}
