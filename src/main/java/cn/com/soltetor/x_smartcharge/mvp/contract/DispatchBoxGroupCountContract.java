/*
 * The Model takes begin time, end time and box id as strings and returns an Observable of a
 * BaseResult list of statistics beans. The View shows them through bindData and has success,
 * network-error and refresh callbacks.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxStatisticsBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DispatchBoxGroupCountContract {

  interface Model extends IModel {

    Observable<BaseResult<List<DispatchBoxStatisticsBean>>> getDevicesBoxStatistics(String beginTime, String endTime, String boxId);
  }

  interface View extends IView {

    void bindData(List<DispatchBoxStatisticsBean> stats);

    void onSuccess();

    void showNetErrorView();

    void onRefresh();
  }
}
