package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.api.DevicesService;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @des 固件升级详情
 */
@ActivityScope
public class FirmwareUpdateDetailModel extends BaseModel implements FirmwareUpdateDetailContract.Model {

    @Inject
    Application mApplication;

    @Inject
    public FirmwareUpdateDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }

    /**
     * Asks whether a version newer than the device's exists for its model and the given kind
     * (firmware or network module). When one does, the device's update (getChargingPileFirmwares)
     * is fetched and its FirmwareUpdateBean becomes the bizData; otherwise the check's own answer
     * is passed on.
     */
    @Override
    public Observable<BaseResult<Object>> getNewVersion(DevicesBean device, String type) {
        DevicesService service = mRepositoryManager.obtainRetrofitService(DevicesService.class);
        String token = TokenHelper.getToken(mApplication);
        return service.getNewFirmwareVersion(device.id, token, device.firmwareVersion, device.chargePointModel, type)
                .flatMap(check -> {
                    if (!check.isSuccess() || !Boolean.TRUE.equals(check.bizData)) {
                        return Observable.just(check);
                    }
                    return service.downLoadFirmware(device.id, token).map(update -> {
                        BaseResult<Object> result = new BaseResult<>();
                        result.setRtnCode(update.rtnCode);
                        result.setMsg(update.msg);
                        result.setBizData(update.bizData);
                        return result;
                    });
                });
    }
}
