/*
 * Supplies RxPermissions for the code scan screen. get() and provideInstance() take the current
 * View from viewProvider and pass it through proxyProvideRxPermissions to
 * CodeScanActivityModule.provideRxPermissions. Nothing is cached here, so each get() call asks the
 * module again.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.CodeScanActivityContract;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CodeScanActivityModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  /**
   * Source of the contract View that the module method needs; it is read on every get().
   */
  private final Provider<CodeScanActivityContract.View> viewProvider;

  public CodeScanActivityModule_ProvideRxPermissionsFactory(
      Provider<CodeScanActivityContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(
      Provider<CodeScanActivityContract.View> viewProvider) {
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static CodeScanActivityModule_ProvideRxPermissionsFactory create(
      Provider<CodeScanActivityContract.View> viewProvider) {
    return new CodeScanActivityModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(CodeScanActivityContract.View view) {
    // A null from the module method ends here with a NullPointerException carrying this message,
    // so a null is never handed to the injection site.
    return Preconditions.checkNotNull(
        CodeScanActivityModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
