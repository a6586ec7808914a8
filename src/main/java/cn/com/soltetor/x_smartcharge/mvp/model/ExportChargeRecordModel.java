package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ExportChargeRecordContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The app holds no charge record export screen, so nothing calls this model; the call fails with
 * UnsupportedOperationException.
 */
@ActivityScope
public class ExportChargeRecordModel extends BaseModel implements ExportChargeRecordContract.Model {

    @Inject
    public ExportChargeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> exportChargeHistoryExcel(String startTime, String endTime, String type, String value) {
        return Observable.error(new UnsupportedOperationException("exportChargeHistoryExcel"));
    }
}
