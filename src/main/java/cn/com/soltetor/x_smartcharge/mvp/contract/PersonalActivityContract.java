/*
 * The Model fetches a UserBean and uploads an image from a path string, returning a string result.
 * The View shows user data and takes a new image path.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.UserBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PersonalActivityContract {

  interface Model extends IModel {

    Observable<BaseResult<UserBean>> getUserInfo();

    Observable<BaseResult<String>> uploadHeadImage(String path);
  }

  interface View extends IView {

    void bindData(UserBean user);

    void changeHeadImage(String path);
  }
}
