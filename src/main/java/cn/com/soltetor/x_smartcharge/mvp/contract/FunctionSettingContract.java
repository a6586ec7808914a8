/*
 * The Model deletes a device by id and list position, names a pile with a name and SN string, and
 * lists Bluetooth piles. The View confirms a rename or delete and hands out its Activity.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.app.Activity;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface FunctionSettingContract {

  interface Model extends IModel {


    Observable<BaseResult<Object>> delDevice(String id, int position);

    Observable<BaseResult<Object>> namedPile(String id, String named, String sn);

    Observable<BaseResult<List<PileBean>>> getChargingBluetoothPile();
  }

  interface View extends IView {

    void namedSuccess();

    void delSuccess();

    Activity getActivity();


  }
}
