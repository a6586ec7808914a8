/*
 * Splits a device detail screen into a Model and a View. The Model returns RxJava Observables of
 * BaseResult keyed by a device id string. The View receives the detail bean, a charge flag and
 * button changes.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface DeviceDetailActivityContract {

  interface Model extends IModel {

    Observable<BaseResult<DevicesBean>> getDevicesDetail(String id);

    Observable<BaseResult<Object>> startCharge(String id);

    Observable<BaseResult<Object>> stopCharge(String id);

    /**
     * Here the flag comes first and the device id second.
     */
    Observable<BaseResult<Object>> setChargingTimeOverridle(boolean enable, String deviceId);




  }

  interface View extends IView {

    void bindViewData(DevicesBean device);

    void chargeState(boolean charge);

    void countDownSuccess();

    void changeStartChargeButton(int cp, boolean confirm);



  }
}
