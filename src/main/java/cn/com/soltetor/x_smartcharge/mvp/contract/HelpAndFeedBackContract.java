/*
 * One argument-free Model call returns an Observable of a BaseResult list of PileBean, which the
 * View receives through bindData.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HelpAndFeedBackContract {

  interface Model extends IModel {

    Observable<BaseResult<List<PileBean>>> getHelpAndFeedbackDeviceList();
  }

  interface View extends IView {

    void bindData(List<PileBean> data);

  }
}
