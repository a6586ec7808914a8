/*
 * Fetches a group's daily energy statistics for a time range and hands the list to the view.
 * requestDevicesList asks the model, unwraps the result with RxUtils.handleResult, applies the
 * view-bound schedulers and binds each emitted list. Network-level failures also show the view's
 * network error screen. The four injected fields are set after construction and nulled in
 * onDestroy, so they are only usable between those two points.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.app.utils.RxUtils;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupCountContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxStatisticsBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.HttpException;

/**
 * 分组历史能耗
 */
@ActivityScope
public class DispatchBoxGroupCountPresenter extends BasePresenter<DispatchBoxGroupCountContract.Model, DispatchBoxGroupCountContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public DispatchBoxGroupCountPresenter(DispatchBoxGroupCountContract.Model model, DispatchBoxGroupCountContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取分组每日能耗. start and stop are seconds; the model takes boxId first.
     */
    public void requestDevicesList(String boxId, String start, String stop) {
        mModel.getDevicesBoxStatistics(boxId, start, stop)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DispatchBoxStatisticsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DispatchBoxStatisticsBean> dispatchBoxStatisticsBeans) {
                        // Each emitted list replaces what the view shows; an empty list is passed
                        // on as is.
                        mRootView.bindData(dispatchBoxStatisticsBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An HttpException (a non-2xx response) or an IOException (no connection
                        // or a timeout) shows the network error view. Any other error only reaches
                        // the error handler.
                        if (t instanceof HttpException || t instanceof IOException) {
                            mRootView.showNetErrorView();
                        }
                        // This runs after the view update, so mErrorHandler still sees every
                        // error, network ones included.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on mErrorHandler is null, so calling requestDevicesList after onDestroy would
        // hand null to ErrorHandleSubscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
