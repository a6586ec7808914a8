/*
 * The Model posts feedback text, a device id and picked media, and lists devices to choose from.
 * The View shows that device list and hands out a Context.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.content.Context;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

public interface FeedBackContract {

  interface Model extends IModel {

    /**
     * selectList carries LocalMedia entries, not file paths.
     */
    Observable<BaseResult<String>> postFeedBack(String content, String deviceId, List<LocalMedia> selectList);

    Observable<BaseResult<List<PileBean>>> getHelpAndFeedbackDevice();
  }

  interface View extends IView {

    void showSuccessView(List<PileBean> data);

    Context getContext();

  }
}
