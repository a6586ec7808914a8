/*
 * Declares an empty Model contract that adds nothing to IModel.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface ConfigChagrePileContract {

  interface Model extends IModel {
  }
}
