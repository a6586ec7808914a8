/*
 * Declares an empty View contract that adds nothing to IView.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ServerMessageContract {

  interface View extends IView {
  }
}
