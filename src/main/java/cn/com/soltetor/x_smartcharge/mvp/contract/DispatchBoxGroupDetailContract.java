/*
 * Pairs a box detail lookup and a device delete with a View that binds the detail list, restarts
 * or shows a network error.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxDetailBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DispatchBoxGroupDetailContract {

  interface Model extends IModel {
    Observable<BaseResult<List<DispatchBoxDetailBean>>> getDevicesBoxDetail(String id);

    /**
     * Takes a list position beside the device id.
     */
    Observable<BaseResult<Object>> delDevice(String deviceId, int position);

  }

  interface View extends IView {

    void bindData(List<DispatchBoxDetailBean> list);



    void onRestrat();

    void showNetErrorView();
  }
}
