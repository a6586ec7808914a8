/*
 * Declares a view that exposes its Activity, as CodeScanActivityModule requires.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface CodeScanActivityContract {

  interface View extends IView {

    Activity getActivity();
  }
}
