/*
 * Pairs a box list query and a box delete, both returning Observables of BaseResult, with a View
 * that binds the box list, confirms a delete and shows or hides a loading indicator.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DispatchGroupContract {

  interface Model extends IModel {

    Observable<BaseResult<List<DevicesBoxBean>>> getDevicesBoxList();


    Observable<BaseResult<Object>> deleteBox(String id);


  }

  interface View extends IView {


    void bindView(List<DevicesBoxBean> boxList);


    void deleteSuccess();

    void showLoadingHUD();

    void hideLoadingHUD();
  }
}
