/*
 * Both Model queries take a start and end time plus two filter strings and return the same
 * RechargeBatteryCollectBean wrapper, so one View setter can take either result. The View also has
 * an empty-state hook and hands out a Context.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.content.Context;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeBatteryCollectBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RechargeBatteryContract {

  interface Model extends IModel {

    Observable<BaseResult<RechargeBatteryCollectBean>> getIcCardRechargeList(String startTime, String endTime, String type, String cardType);

    Observable<BaseResult<RechargeBatteryCollectBean>> getBatteryList(String startTime, String endTime, String maintainType, String id);
  }

  interface View extends IView {

    void setSuccessList(RechargeBatteryCollectBean collect);

    void showEmptyView();

    Context getContext();
  }
}
