/*
 * The Model fetches a raw OkHttp ResponseBody for a URL string, and the View binds a string
 * through bindData.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface QuestionDetailContract {

  interface Model extends IModel {

    Observable<ResponseBody> downloadPdfFile(String url);

  }

  interface View extends IView {

    void bindData(String url);
  }
}
