/*
 * Implements the device-detail model contract with four methods that take arguments but read none
 * of them and send no request through the repository manager. Each returns an Observable that,
 * once subscribed, signals onError with the method's own name as the exception message.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.DeviceDetailActivityContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The app holds no device detail screen, so nothing calls this model; each call fails with
 * UnsupportedOperationException.
 */
@ActivityScope
public class DeviceDetailActivityModel extends BaseModel implements DeviceDetailActivityContract.Model {

    @Inject
    public DeviceDetailActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nothing is thrown when this is called; the error reaches the subscriber, so without an
     * onError handler RxJava passes it to RxJavaPlugins.
     */
    @Override
    public Observable<BaseResult<DevicesBean>> getDevicesDetail(String id) {
        return Observable.error(new UnsupportedOperationException("getDevicesDetail"));
    }

    @Override
    public Observable<BaseResult<Object>> startCharge(String id) {
        return Observable.error(new UnsupportedOperationException("startCharge"));
    }

    @Override
    public Observable<BaseResult<Object>> stopCharge(String id) {
        return Observable.error(new UnsupportedOperationException("stopCharge"));
    }

    /**
     * The result is the same error whether enable is true or false and whatever deviceId is.
     */
    @Override
    public Observable<BaseResult<Object>> setChargingTimeOverridle(boolean enable, String deviceId) {
        return Observable.error(new UnsupportedOperationException("setChargingTimeOverridle"));
    }
}
