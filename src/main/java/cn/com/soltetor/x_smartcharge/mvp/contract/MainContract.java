/*
 * The Model fetches a BizBean device list, shell info and user info, and updates a language. The
 * View has hooks for header counts, refresh, error, empty and shell states, refreshing one item by
 * id, and user info. It also hands out its Activity and a device type.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.app.Activity;

import cn.com.soltetor.x_smartcharge.app.entity.AppBaseRsp;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BizBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DeviceCountBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesShallBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.UserBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {

  interface Model extends IModel {

    Observable<BaseResult<BizBean>> getDevicesList();

    Observable<BaseResult<List<DevicesShallBean>>> getOpenShellInfo();

    Observable<BaseResult<UserBean>> getUserInfo();

    /**
     * Same signature as in LoginContract, returning AppBaseRsp.
     */
    Observable<AppBaseRsp> upDataLanguage(String id, String language);
  }

  interface View extends IView {


    void addHeaderView(DeviceCountBean count);


    void addAdapterFootView();

    void closeHeaderRefresh();

    void showHeaderRefresh();

    void showNetErrorView();

    void refreshAdapterItem(String id);

    void showOpenShall(String model);

    void showCloseShall();

    void showEmptyView();

    void showRejectConnectWifi();

    void showUserInfo(UserBean value);

    Activity getActivity();

    /**
     * Returns a plain int; its allowed values are not set here.
     */
    int getDeviceType();
  }
}
