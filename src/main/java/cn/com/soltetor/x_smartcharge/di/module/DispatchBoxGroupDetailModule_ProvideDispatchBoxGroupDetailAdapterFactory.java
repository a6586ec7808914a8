/*
 * Supplies DispatchBoxGroupDetailAdapter with no inputs, so a single static INSTANCE is returned
 * by every create() call. Both get() and provideInstance() call
 * proxyProvideDispatchBoxGroupDetailAdapter, which delegates to the module's provider method.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchBoxGroupDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchBoxGroupDetailModule_ProvideDispatchBoxGroupDetailAdapterFactory
    implements Factory<DispatchBoxGroupDetailAdapter> {
  private static final DispatchBoxGroupDetailModule_ProvideDispatchBoxGroupDetailAdapterFactory
      INSTANCE =
          new DispatchBoxGroupDetailModule_ProvideDispatchBoxGroupDetailAdapterFactory();

  @Override
  public DispatchBoxGroupDetailAdapter get() {
    return provideInstance();
  }

  public static DispatchBoxGroupDetailAdapter provideInstance() {
    return proxyProvideDispatchBoxGroupDetailAdapter();
  }

  public static DispatchBoxGroupDetailModule_ProvideDispatchBoxGroupDetailAdapterFactory create() {
    return INSTANCE;
  }

  /**
   * Delegates to DispatchBoxGroupDetailModule.provideDispatchBoxGroupDetailAdapter and throws a
   * NullPointerException with this message if it returns null.
   */
  public static DispatchBoxGroupDetailAdapter proxyProvideDispatchBoxGroupDetailAdapter() {
    return Preconditions.checkNotNull(
        DispatchBoxGroupDetailModule.provideDispatchBoxGroupDetailAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
