/*
 * Exports charge history. The Model returns the raw OkHttp ResponseBody for a time range, type and
 * value. The View takes a string through startExcel and hands out a Context.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ExportChargeRecordContract {

  interface Model extends IModel {



    Observable<ResponseBody> exportChargeHistoryExcel(String startTime, String endTime, String type, String value);
  }

  interface View extends IView {

    void startExcel(String url);

    Context getActivity();
  }
}
