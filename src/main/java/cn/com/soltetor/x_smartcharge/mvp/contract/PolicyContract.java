/*
 * One argument-free Model call returns an Observable of a BaseResult-wrapped CommonBean, which the
 * View shows through bindData.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.CommonBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PolicyContract {

  interface Model extends IModel {
    Observable<BaseResult<CommonBean>> getPolicyData();
  }

  interface View extends IView {

    void bindData(CommonBean data);
  }
}
