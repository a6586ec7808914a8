/*
 * An empty Model and View pair with nothing declared in either.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PreviewImageContract {

  interface Model extends IModel {
  }

  interface View extends IView {
  }
}
