/*
 * Implements MessageActivityComponent behind a static builder() entry point. Callers set the
 * MessageActivityContract.View and the AppComponent on the returned Builder, call build, and then
 * hand the MessageActivityActivity to inject. The Builder keeps both values until build, which
 * creates the component only if both were supplied.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.MessageActivityContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.MessageActivityActivity;

import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMessageActivityComponent implements MessageActivityComponent {
  private DaggerMessageActivityComponent(Builder builder) {

  }

  /**
   * A fresh Builder comes back on every call, so values set for one build never carry into
   * another.
   */
  public static MessageActivityComponent.Builder builder() {
    return  new Builder();
  }

  @Override
  public void inject(MessageActivityActivity activity) {
  }

  private static final class Builder implements MessageActivityComponent.Builder {
    private MessageActivityContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MessageActivityContract.View view) {
      // Null is refused here, where it is passed in, instead of being noticed later.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MessageActivityComponent build() {
      // AppComponent is checked before the view, so if neither was set the error message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MessageActivityContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageActivityComponent(this);
    }
  }
}
