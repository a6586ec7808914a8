/*
 * The Model lists PileBean entries and deletes one by string id. The View binds the list or shows
 * a network error, and nothing here reports a delete result.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LoadBalancingContract {

  interface Model extends IModel {

    Observable<BaseResult<List<PileBean>>> getLoadBalancingList();

    Observable<BaseResult<Object>> delLoadBalance(String id);
  }

  interface View extends IView {

    void bindData(List<PileBean> data);

    void showNetErrorView();
  }
}
