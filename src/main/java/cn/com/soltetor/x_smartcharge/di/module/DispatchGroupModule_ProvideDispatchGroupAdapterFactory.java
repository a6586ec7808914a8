/*
 * Supplies DispatchGroupAdapter without any inputs, so create() hands out one shared INSTANCE.
 * get() and provideInstance() both route through proxyProvideDispatchGroupAdapter.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchGroupAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchGroupModule_ProvideDispatchGroupAdapterFactory
    implements Factory<DispatchGroupAdapter> {
  private static final DispatchGroupModule_ProvideDispatchGroupAdapterFactory INSTANCE =
      new DispatchGroupModule_ProvideDispatchGroupAdapterFactory();

  @Override
  public DispatchGroupAdapter get() {
    return provideInstance();
  }

  public static DispatchGroupAdapter provideInstance() {
    return proxyProvideDispatchGroupAdapter();
  }

  public static DispatchGroupModule_ProvideDispatchGroupAdapterFactory create() {
    return INSTANCE;
  }

  /**
   * Calls DispatchGroupModule.provideDispatchGroupAdapter and throws a NullPointerException with
   * this message if it returns null.
   */
  public static DispatchGroupAdapter proxyProvideDispatchGroupAdapter() {
    return Preconditions.checkNotNull(
        DispatchGroupModule.provideDispatchGroupAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
