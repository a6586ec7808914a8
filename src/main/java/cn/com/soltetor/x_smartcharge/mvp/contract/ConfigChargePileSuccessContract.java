/*
 * Declares an empty Model contract, plus a View contract that must expose its Activity.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ConfigChargePileSuccessContract {

  interface Model extends IModel {
  }

  interface View extends IView {

    Activity getActivity();
  }
}
