/*
 * The Model reads a PeakChargingBean for a string id and uploads an edited one for an id. The View
 * shows the bean and confirms a save.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PeakChargingBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OffPeakCharingContract {

  interface Model extends IModel {

    Observable<BaseResult<PeakChargingBean>> requestPeakCharging(String id);

    Observable<BaseResult<Object>> uploadPeakCharging(String id, PeakChargingBean peak);
  }

  interface View extends IView {

    void bindView(PeakChargingBean peak);

    void saveSuccess();
  }
}
