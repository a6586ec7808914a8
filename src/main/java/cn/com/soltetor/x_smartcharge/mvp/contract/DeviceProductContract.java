/*
 * Declares a Model with two argument-free Observables, each yielding a BaseResult list of
 * PileBean, and a View whose only member hands out its Activity.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.app.Activity;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceProductContract {

  interface Model extends IModel {

    Observable<BaseResult<List<PileBean>>> getChargingPile();

    Observable<BaseResult<List<PileBean>>> getChargingBluetoothPile();
  }

  interface View extends IView {

    /**
     * Typed as Activity, not just Context.
     */
    Activity getContext();
  }
}
