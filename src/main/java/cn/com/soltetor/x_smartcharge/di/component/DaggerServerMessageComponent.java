/*
 * Implements ServerMessageComponent for ServerMessageFragment. A caller takes the Builder from
 * builder(), supplies the ServerMessageContract.View and the AppComponent in either order, calls
 * build, and then injects the fragment. The two setters reject null, and build rejects any missing
 * value, so a component exists only once both were provided.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.ServerMessageContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.fragment.ServerMessageFragment;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerServerMessageComponent implements ServerMessageComponent {
  private DaggerServerMessageComponent(Builder builder) {

  }

  public static ServerMessageComponent.Builder builder() {
    return  new Builder();
  }

  @Override
  public void inject(ServerMessageFragment fragment) {
  }

  /**
   * Holds the view and AppComponent between the setter calls and build. It is private and used
   * only through the interface.
   */
  private static final class Builder implements ServerMessageComponent.Builder {
    private ServerMessageContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ServerMessageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ServerMessageComponent build() {
      // The checks run in a fixed order, AppComponent and then view. The exception names the first
      // value that was found missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ServerMessageContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerServerMessageComponent(this);
    }
  }
}
