/*
 * The Model signs in with account, password and code, fetches user info and updates a language by
 * id. The View exposes its Activity and a success callback.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.app.Activity;

import cn.com.soltetor.x_smartcharge.app.entity.AppBaseRsp;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.LoginResultEntity;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.UserBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

  interface Model extends IModel {

    Observable<AppBaseRsp> upDataLanguage(String id, String language);

    /**
     * Returns a LoginResultEntity directly, not inside a BaseResult wrapper.
     */
    Observable<LoginResultEntity> login(String account, String password, String code);

    Observable<BaseResult<UserBean>> getUserInfo();
  }

  interface View extends IView {

    Activity getActivity();

    void showLoginSuccess();
  }
}
