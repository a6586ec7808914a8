/*
 * Asks the DevicesService REST interface for statistics on one distribution box over a start and
 * end date, and hands back the call as an RxJava Observable. Gson and Application arrive by field
 * injection after the constructor runs, and onDestroy clears both of them.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupCountContract;
import cn.com.soltetor.x_smartcharge.mvp.model.api.DevicesService;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxStatisticsBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * @des 配电箱分组统计
 */
@ActivityScope
public class DispatchBoxGroupCountModel extends BaseModel implements DispatchBoxGroupCountContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DispatchBoxGroupCountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * //当Model层被销毁时回调
     */
    @Override
    public void onDestroy() {
        // Nulls the injected references after the base cleanup, so no request method should be
        // called after onDestroy. A later call would pass a null Application to TokenHelper.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<DispatchBoxStatisticsBean>>> getDevicesBoxStatistics(String boxId, String startTime, String endTime) {
        // The two dates go out as multipart form fields named startDate and endDate. The body is
        // built only to take its parts() list, which the service receives as separate Part
        // arguments.
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("startDate", startTime)
                .addFormDataPart("endDate", endTime)
                .build()
                .parts();
        // The box id is passed on its own next to the date parts, together with the token read
        // from the injected Application.
        return mRepositoryManager.obtainRetrofitService(DevicesService.class).postDispatchBoxStatistics(
                TokenHelper.getToken(mApplication), boxId, parts);
    }
}
