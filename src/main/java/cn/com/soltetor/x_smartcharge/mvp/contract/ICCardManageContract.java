/*
 * The Model lists IC cards and renames, enables or disables, deletes and recharges them, each call
 * returning an Observable of BaseResult. The View only handles refresh, empty and error states and
 * hands out a Context.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.content.Context;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.ICCardBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ICCardManageContract {

  interface Model extends IModel {

    Observable<BaseResult<List<ICCardBean>>> getIcCardList();

    Observable<BaseResult<Object>> changeIdCardName(int id, String newName);

    /**
     * Unlike the other calls, this one takes the whole card rather than its int id.
     */
    Observable<BaseResult<Object>> changeIdCardAble(ICCardBean card, boolean enabled);

    Observable<BaseResult<Object>> deleteICCard(int id);

    Observable<BaseResult<Object>> rechargeBattery(int id, String amount);
  }

  interface View extends IView {

    void showNetErrorView();

    void showRefresh(boolean hide);

    void hideRefresh();

    Context getContext();

    void addEmptyView();
  }
}
