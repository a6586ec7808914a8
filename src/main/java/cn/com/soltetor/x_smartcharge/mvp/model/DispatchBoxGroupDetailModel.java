/*
 * Loads the device list of one distribution box and deletes a device, using the DevicesService
 * REST interface. Each method returns the request as an RxJava Observable. The token for each
 * request comes from the injected Application, which onDestroy clears together with Gson.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.api.DevicesService;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxDetailBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * @des 配电箱设备管箱详情
 */
@ActivityScope
public class DispatchBoxGroupDetailModel extends BaseModel implements DispatchBoxGroupDetailContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DispatchBoxGroupDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * //当Model层被销毁时回调
     */
    @Override
    public void onDestroy() {
        // After this runs, mApplication is null, and both request methods depend on it for the
        // token.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Only the token and the box id are sent. The list in the result is whatever the service
     * returns.
     */
    @Override
    public Observable<BaseResult<List<DispatchBoxDetailBean>>> getDevicesBoxDetail(String boxId) {
        return mRepositoryManager.obtainRetrofitService(DevicesService.class)
                .detailBox(TokenHelper.getToken(mApplication), boxId);
    }

    /**
     * Only deviceId, the token and the fixed final argument 3 reach the service. The result is
     * typed as Object.
     */
    @Override
    public Observable<BaseResult<Object>> delDevice(String deviceId, int position) {
        // delDevice takes deviceId before the token, the reverse of detailBox, so keep this order
        // when editing either call.
        return mRepositoryManager.obtainRetrofitService(DevicesService.class)
                .delDevice(deviceId, TokenHelper.getToken(mApplication), 3);
    }

}
