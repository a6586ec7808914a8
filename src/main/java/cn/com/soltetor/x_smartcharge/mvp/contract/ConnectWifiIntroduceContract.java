/*
 * Declares empty Model and View contracts that add nothing to IModel or IView.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ConnectWifiIntroduceContract {

  interface Model extends IModel {
  }

  interface View extends IView {
  }
}
