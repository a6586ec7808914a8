/*
 * Holds only the repository manager for BaseModel; none of its three contract methods reads its
 * arguments or touches the network.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.FunctionSettingContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * The app holds no function setting screen, so nothing calls this model; each call fails with
 * UnsupportedOperationException.
 */
@ActivityScope
public class FunctionSettingModel extends BaseModel implements FunctionSettingContract.Model {

    @Inject
    public FunctionSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The error reaches onError when the Observable is subscribed to, not when the method is
     * called. Its message is the method's name, which tells the three calls apart in a log.
     */
    @Override
    public Observable<BaseResult<Object>> delDevice(String id, int position) {
        return Observable.error(new UnsupportedOperationException("delDevice"));
    }

    @Override
    public Observable<BaseResult<Object>> namedPile(String id, String named, String sn) {
        return Observable.error(new UnsupportedOperationException("namedPile"));
    }

    /**
     * Works the same way: a subscriber waiting for a pile list gets no onNext, only the error.
     */
    @Override
    public Observable<BaseResult<List<PileBean>>> getChargingBluetoothPile() {
        return Observable.error(new UnsupportedOperationException("getChargingBluetoothPile"));
    }
}
