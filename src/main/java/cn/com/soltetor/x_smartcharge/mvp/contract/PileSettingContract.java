/*
 * The Model reads a PileBean and a LimitBean list for a string id and writes config through a map.
 * The View binds the pile, shows limits, refreshes, and gives a mode int and a Context.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.content.Context;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.LimitBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PileSettingContract {

  interface Model extends IModel {

    Observable<BaseResult<PileBean>> getSettingData(String id);

    Observable<BaseResult<List<LimitBean>>> getLimitData(String id);

    /**
     * The Map is raw, so its keys and values are unchecked.
     */
    Observable<BaseResult<Object>> setCpConfig(String id, Map map);


  }

  interface View extends IView {

    void bindData(PileBean data);

    void showLimitData(List<LimitBean> list);

    void refresh();

    int getMode();

    Context getActivity();

  }
}
