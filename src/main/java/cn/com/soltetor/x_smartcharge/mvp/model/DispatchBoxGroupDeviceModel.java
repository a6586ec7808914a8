/*
 * Lists distribution-box devices, creates a box from a request map, and renames a device, all
 * through the DevicesService REST interface as RxJava Observables. Most calls read the token from
 * the injected Application. Renaming instead uses a token passed in by the caller. Gson and
 * Application are field-injected after construction and cleared in onDestroy.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDeviceContract;
import cn.com.soltetor.x_smartcharge.mvp.model.api.DevicesService;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxListBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @des 配电箱设备管箱设备搜索
 */
@ActivityScope
public class DispatchBoxGroupDeviceModel extends BaseModel implements DispatchBoxGroupDeviceContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DispatchBoxGroupDeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * //当Model层被销毁时回调
     */
    @Override
    public void onDestroy() {
        // Clears the injected references. Every method except modifDeviceName reads the token
        // through mApplication, so those methods must not run after this.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends only the token and takes no box id. It returns the device list the service provides.
     */
    @Override
    public Observable<BaseResult<List<DispatchBoxListBean>>> getDevicesBoxDeviceList() {
        return mRepositoryManager.obtainRetrofitService(DevicesService.class)
                .getDevicesBoxDeviceList(TokenHelper.getToken(mApplication));
    }

    /**
     * Same token source as the call above, with the box id added as a second argument for the
     * box-specific list.
     */
    @Override
    public Observable<BaseResult<List<DispatchBoxListBean>>> getDevicesBoxDeviceisDispatchBoxCpListList(String boxId) {
        return mRepositoryManager.obtainRetrofitService(DevicesService.class)
                .getDevicesBoxDeviceisDispatchBoxCpListList(TokenHelper.getToken(mApplication), boxId);
    }

    /**
     * The raw Map goes to the service unchanged as the request body, together with the token. No
     * keys are checked or added here.
     */
    @Override
    public Observable<BaseResult<Object>> postDevicesBox(Map requestBody) {
        return mRepositoryManager.obtainRetrofitService(DevicesService.class).postDevicesBox(TokenHelper.getToken(mApplication), requestBody);
    }

    /**
     * Unlike the other methods, this one does not use TokenHelper. The caller supplies the token,
     * so renaming still works after onDestroy has cleared mApplication.
     */
    @Override
    public Observable<BaseResult<Object>> modifDeviceName(String id, String token, String name) {
        // id, token and name go to namedPile unchanged and in this order.
        return mRepositoryManager.obtainRetrofitService(DevicesService.class).namedPile(id, token, name);
    }
}
