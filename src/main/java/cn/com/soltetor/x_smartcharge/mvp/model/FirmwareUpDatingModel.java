/*
 * Two firmware update requests to the devices service: one starts an update of a charger, the
 * other asks for an update's state by process id. Both carry the token that TokenHelper reads from
 * the injected Application. upFirmwareGradeStatus takes the id that upDating returns, so the start
 * has to come first. onDestroy sets the Application to null, and later requests would read the
 * token from null.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpDatingContract;
import cn.com.soltetor.x_smartcharge.mvp.model.api.DevicesService;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareGradeStatusBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @des 固件升级中
 */
@ActivityScope
public class FirmwareUpDatingModel extends BaseModel implements FirmwareUpDatingContract.Model {

    /**
     * Set by the member injector after construction and read for the token on every request.
     */
    @Inject
    Application mApplication;

    @Inject
    public FirmwareUpDatingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }

    /**
     * Starts updating the charger with serial number cpNo to the firmware fwId; bizData is the
     * update's process id.
     */
    @Override
    public Observable<BaseResult<String>> upDating(String cpNo, int fwId) {
        return mRepositoryManager.obtainRetrofitService(DevicesService.class)
                .firmwareStartUpDating(cpNo, TokenHelper.getToken(mApplication), fwId);
    }

    /**
     * Makes one request per call and does not repeat itself, so a caller that wants progress has
     * to call again.
     */
    @Override
    public Observable<BaseResult<FirmwareGradeStatusBean>> upFirmwareGradeStatus(String processId) {
        return mRepositoryManager.obtainRetrofitService(DevicesService.class)
                .upFirmwareGradeStatus(processId, TokenHelper.getToken(mApplication));
    }
}
