/*
 * The Model sends account, new password and vCode, and returns an AppBaseRsp Observable rather
 * than a BaseResult. The View only has sendSuccess.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.app.entity.AppBaseRsp;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ForgetPasswordContract {

  interface Model extends IModel {

    Observable<AppBaseRsp> forgetPassword(String account, String password, String vCode);
  }

  interface View extends IView {
    void sendSuccess();


  }
}
