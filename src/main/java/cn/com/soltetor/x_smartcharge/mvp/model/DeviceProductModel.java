/*
 * Implements the device-product model contract with two list queries. Each returns an Observable
 * that signals onError on subscription, with the method's name as the message, and no request goes
 * through the repository manager.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.mvp.contract.DeviceProductContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * The app holds no device product screen, so nothing calls this model; each call fails with
 * UnsupportedOperationException.
 */
@ActivityScope
public class DeviceProductModel extends BaseModel implements DeviceProductContract.Model {

    /**
     * Dagger sets these two fields only after the constructor returns, so they are still null
     * inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DeviceProductModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits no list, not even an empty one; the subscriber gets only the error.
     */
    @Override
    public Observable<BaseResult<List<PileBean>>> getChargingPile() {
        return Observable.error(new UnsupportedOperationException("getChargingPile"));
    }

    @Override
    public Observable<BaseResult<List<PileBean>>> getChargingBluetoothPile() {
        return Observable.error(new UnsupportedOperationException("getChargingBluetoothPile"));
    }
}
