/*
 * Shows the chargers of one dispatch box group and unbinds a charger from it. If the view is a
 * LifecycleOwner, the presenter registers as its lifecycle observer. On ON_CREATE it reads the
 * group from the activity's intent and loads the group's device list. requestDevicesList binds the
 * list or shows the network error view. deleteICCard asks the model to unbind a device and, on
 * success, tells the view to restart. Injected fields are filled after construction and nulled in
 * onDestroy.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.com.soltetor.x_smartcharge.app.utils.RxUtils;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxDetailBean;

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
 * 分组详情: the group's chargers with their currents, and unbinding one of them
 */
@ActivityScope
public class DispatchBoxGroupDetailPresenter extends BasePresenter<DispatchBoxGroupDetailContract.Model, DispatchBoxGroupDetailContract.View> implements LifecycleEventObserver {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public DispatchBoxGroupDetailPresenter(DispatchBoxGroupDetailContract.Model model, DispatchBoxGroupDetailContract.View rootView) {
        super(model, rootView);
        // A view that is not a LifecycleOwner is never observed. onStateChanged then never runs,
        // and the first load must be started some other way.
        if (rootView instanceof LifecycleOwner) {
            ((LifecycleOwner) rootView).getLifecycle().addObserver(this);
        }
    }

    /**
     * The first load comes when the screen is created (its "groupBean" extra names the group);
     * the screen's own poll only starts one interval after onResume.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // The casts require the lifecycle source to be an Activity and the extra to be a
            // DevicesBoxBean. A missing "groupBean" extra yields null, and groupBean.id then
            // throws a NullPointerException.
            DevicesBoxBean groupBean = (DevicesBoxBean) ((Activity) source).getIntent().getSerializableExtra("groupBean");
            // Only ON_CREATE starts a load; every other lifecycle event is ignored.
            requestDevicesList(groupBean.id);
        }
    }

    /**
     * 获取分组设备列表
     */
    public void requestDevicesList(String boxId) {
        // The group id is the only argument; each call fetches the whole list again.
        mModel.getDevicesBoxDetail(boxId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DispatchBoxDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DispatchBoxDetailBean> dispatchBoxDetailBeans) {
                        // Each successful response replaces the view's whole list.
                        mRootView.bindData(dispatchBoxDetailBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request (an HTTP error status or no connection) shows the
                        // network error view; every error still reaches mErrorHandler.
                        if (t instanceof HttpException || t instanceof IOException) {
                            mRootView.showNetErrorView();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 解绑分组中的设备
     */
    public void deleteICCard(String id, int position) {
        // Both the device id and its list position go to the model; the presenter itself does
        // nothing else with the position.
        mModel.delDevice(id, position)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Runs only on success. There is no onError override, so a failed unbind
                        // goes only to mErrorHandler and shows no network error view.
                        mRootView.onRestrat();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on mErrorHandler is null, so later requestDevicesList or deleteICCard calls
        // would hand null to ErrorHandleSubscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
