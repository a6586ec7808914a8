/*
 * Lists the distribution boxes and deletes one by id through the DevicesService REST interface,
 * returning RxJava Observables. Both calls take their token from the injected Application, and
 * onDestroy clears it along with Gson.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchGroupContract;
import cn.com.soltetor.x_smartcharge.mvp.model.api.DevicesService;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * @des 配电箱分组
 */
@ActivityScope
public class DispatchGroupModel extends BaseModel implements DispatchGroupContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DispatchGroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * //当Model层被销毁时回调
     */
    @Override
    public void onDestroy() {
        // Once mApplication is null, neither request method can obtain a token, so both must be
        // called before this.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The only parameter sent is the token. Which boxes come back depends on the service.
     */
    @Override
    public Observable<BaseResult<List<DevicesBoxBean>>> getDevicesBoxList() {
        return mRepositoryManager.obtainRetrofitService(DevicesService.class).getDevicesBoxList(TokenHelper.getToken(mApplication));
    }

    /**
     * Sends the token first and the box id second. The result is typed as Object.
     */
    @Override
    public Observable<BaseResult<Object>> deleteBox(String boxId) {
        return mRepositoryManager.obtainRetrofitService(DevicesService.class).deleteBox(TokenHelper.getToken(mApplication), boxId);
    }
}
