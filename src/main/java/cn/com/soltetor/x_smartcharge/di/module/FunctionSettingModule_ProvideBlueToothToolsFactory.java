/*
 * Supplies a BlueToothHelper for the function settings screen. On each get(), provideInstance()
 * reads the View from viewProvider and passes it through proxyProvideBlueToothTools to
 * FunctionSettingModule.provideBlueToothTools. This class keeps no result, so any reuse depends on
 * the scope set on that module method.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.FunctionSettingContract;
import cn.com.soltetor.x_smartcharge.mvp.ui.utils.bluetooth.BlueToothHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FunctionSettingModule_ProvideBlueToothToolsFactory
    implements Factory<BlueToothHelper> {
  private final Provider<FunctionSettingContract.View> viewProvider;

  public FunctionSettingModule_ProvideBlueToothToolsFactory(
      Provider<FunctionSettingContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BlueToothHelper get() {
    return provideInstance(viewProvider);
  }

  public static BlueToothHelper provideInstance(
      Provider<FunctionSettingContract.View> viewProvider) {
    // viewProvider.get() runs first, so the View must be available in the graph before a helper
    // can be produced.
    return proxyProvideBlueToothTools(viewProvider.get());
  }

  public static FunctionSettingModule_ProvideBlueToothToolsFactory create(
      Provider<FunctionSettingContract.View> viewProvider) {
    return new FunctionSettingModule_ProvideBlueToothToolsFactory(viewProvider);
  }

  public static BlueToothHelper proxyProvideBlueToothTools(FunctionSettingContract.View view) {
    // Rejects a null helper with a NullPointerException carrying this message, so the screen never
    // receives null.
    return Preconditions.checkNotNull(
        FunctionSettingModule.provideBlueToothTools(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
