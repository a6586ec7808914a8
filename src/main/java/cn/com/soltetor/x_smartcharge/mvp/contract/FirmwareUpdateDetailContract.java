/*
 * The Model looks up a newer version for a DevicesBean at a given URL string. The View shows a
 * FirmwareUpdateBean and handles two BluetoothOption response types, get-config and config.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareUpdateBean;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BluetoothOption;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FirmwareUpdateDetailContract {

  interface Model extends IModel {
    /**
     * The payload is typed Object, yet showNewVersion takes a FirmwareUpdateBean.
     */
    Observable<BaseResult<Object>> getNewVersion(DevicesBean device, String url);
  }

  interface View extends IView {
    void showNewVersion(FirmwareUpdateBean update);

    void handleGetConfigResp(BluetoothOption.CommGetConfigResp resp);

    void handleConfigResp(BluetoothOption.CommConfigResp resp);
  }
}
