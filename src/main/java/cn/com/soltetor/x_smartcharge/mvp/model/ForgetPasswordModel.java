/*
 * Meets the forgotten password contract without any network call: the repository manager reaches
 * BaseModel, and forgetPassword ignores its arguments.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.app.entity.AppBaseRsp;
import cn.com.soltetor.x_smartcharge.mvp.contract.ForgetPasswordContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The app holds no forgotten password screen, so nothing calls this model; the call fails with
 * UnsupportedOperationException.
 */
@ActivityScope
public class ForgetPasswordModel extends BaseModel implements ForgetPasswordContract.Model {

    @Inject
    public ForgetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AppBaseRsp> forgetPassword(String account, String password, String vCode) {
        // The error arrives at the subscriber's onError rather than being thrown here, so callers
        // see it only after they subscribe.
        return Observable.error(new UnsupportedOperationException("forgetPassword"));
    }
}
