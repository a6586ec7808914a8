/*
 * Supplies RxPermissions for the charge pile success screen. On every get(), provideInstance()
 * reads the View from viewProvider and passes it through proxyProvideRxPermissions to
 * ConfigChargePileSuccessModule.provideRxPermissions. Any reuse of the result comes from the
 * @ActivityScope on that module method, not from this class.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigChargePileSuccessContract;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigChargePileSuccessModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final Provider<ConfigChargePileSuccessContract.View> viewProvider;

  public ConfigChargePileSuccessModule_ProvideRxPermissionsFactory(
      Provider<ConfigChargePileSuccessContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(
      Provider<ConfigChargePileSuccessContract.View> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static ConfigChargePileSuccessModule_ProvideRxPermissionsFactory create(
      Provider<ConfigChargePileSuccessContract.View> viewProvider) {
    return new ConfigChargePileSuccessModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(
      ConfigChargePileSuccessContract.View view) {
    // Rejects a null result with a NullPointerException carrying this message before it can reach
    // the screen that asked for it.
    return Preconditions.checkNotNull(
        ConfigChargePileSuccessModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
