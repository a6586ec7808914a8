/*
 * An empty Model and a View whose only member hands out its Activity.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PinCodeShowContract {

  interface Model extends IModel {
  }

  interface View extends IView {
    Activity getActivity();
  }
}
