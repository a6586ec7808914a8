/*
 * The Model lists DispatchBoxListBean items, either all or by box id, posts a box and renames a
 * device. The View binds the list or reports success, refresh or a network error.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxListBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DispatchBoxGroupDeviceContract {

  interface Model extends IModel {
    Observable<BaseResult<List<DispatchBoxListBean>>> getDevicesBoxDeviceList();

    /**
     * The Map is raw, so the compiler checks neither key nor value types.
     */
    Observable<BaseResult<Object>> postDevicesBox(Map map);

    Observable<BaseResult<List<DispatchBoxListBean>>> getDevicesBoxDeviceisDispatchBoxCpListList(String boxId);

    Observable<BaseResult<Object>> modifDeviceName(String id, String token, String name);
  }

  interface View extends IView {
    void bindData(List<DispatchBoxListBean> list);

    void showNetErrorView();

    void onSuccess();

    void onRefresh();
  }
}
