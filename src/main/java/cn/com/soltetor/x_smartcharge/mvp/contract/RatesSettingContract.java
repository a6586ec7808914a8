/*
 * The Model reads a RateBean with no argument and writes a rate string for an id. The View shows
 * the bean and has no callback for the write.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RateBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RatesSettingContract {

  interface Model extends IModel {

    Observable<BaseResult<RateBean>> getRateInfo();

    Observable<BaseResult<Object>> setRateInfo(String id, String rate);
  }

  interface View extends IView {

    void bindView(RateBean value);
  }
}
