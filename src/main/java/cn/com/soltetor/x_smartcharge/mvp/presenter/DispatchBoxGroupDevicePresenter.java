/*
 * Presenter for the screen that picks charging devices for a group. It fetches a device list from
 * the Model, either the plain list or one tied to the id of a group being edited, and passes it to
 * the View's bindData. It also renames a device using the stored token, and it submits the chosen
 * devices as a map, then tells the View to refresh or to report success. Every request builds its
 * own stream, and all of them share the injected error handler and the View.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.app.utils.RxUtils;
import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDeviceContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxListBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import retrofit2.HttpException;

/**
 * 选择充电车列表
 */
@ActivityScope
public class DispatchBoxGroupDevicePresenter extends BasePresenter<DispatchBoxGroupDeviceContract.Model, DispatchBoxGroupDeviceContract.View> {
    /**
     * Each ErrorHandleSubscriber here receives this handler, and any failure that reaches the
     * subscriber's default onError is routed to it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * This is read only as the context for TokenHelper.getToken when a device is renamed.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;


    @Inject
    public DispatchBoxGroupDevicePresenter(DispatchBoxGroupDeviceContract.Model model, DispatchBoxGroupDeviceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取车辆信息列表
     */
    public void requestDevicesList() {
        // The reply goes through RxUtils.handleResult and then through applySchedulers with the
        // View. The list is passed to bindData unchanged, even when it is empty.
        mModel.getDevicesBoxDeviceList()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DispatchBoxListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DispatchBoxListBean> dispatchBoxListBeans) {
                        mRootView.bindData(dispatchBoxListBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // HTTP error responses, unresolved hosts and timeouts switch the View to
                        // its network error view. Other failures skip that step, and every failure
                        // still goes to super.onError, so the shared handler sees it too.
                        if (t instanceof HttpException || t instanceof UnknownHostException
                                || t instanceof SocketTimeoutException) {
                           mRootView.showNetErrorView();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取车辆信息列表编辑进入
     **/
    public void requestDevicesListForModif(String id) {
        // This is the same pipeline as requestDevicesList; only the Model call differs, and it
        // takes the id of the group being edited.
        mModel.getDevicesBoxDeviceisDispatchBoxCpListList(id)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DispatchBoxListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DispatchBoxListBean> dispatchBoxListBeans) {
                        mRootView.bindData(dispatchBoxListBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof HttpException || t instanceof UnknownHostException
                                || t instanceof SocketTimeoutException) {
                            mRootView.showNetErrorView();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * 修改充电车名称
     */
    public void modifDeviceName(String id,String name) {

        // The token is read once, on the calling thread, before the request is built. It is sent
        // together with the id and the new name.
        String token = TokenHelper.getToken(mApplication);
        // 需要一个id
        mModel.modifDeviceName(id,token,name)
                .compose(RxUtils.handleResult())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    // Success triggers only onRefresh. Failures have no override, so they go
                    // entirely to the shared error handler.
                    @Override
                    public void onNext(Object o) {
                        // 请求成功回调
                        mRootView.onRefresh();
                    }
                });
    }

    /**提交 选择的 充电车辆列表*/
    public void submitDevicesGroup(Map params) {
        // The post runs on the io scheduler. showLoading runs on the subscribing thread, because
        // subscribeOn signals onSubscribe before it switches threads. doFinally comes after
        // observeOn, so hideLoading runs on the main thread on success, failure or disposal.
        mModel.postDevicesBox(params)
                .compose(RxUtils.handleResult())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    // The reply itself is never inspected, so any emission counts as success.
                    @Override
                    public void onNext(Object s) {
                        // 请求成功回调
                        mRootView.onSuccess();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields stay null after this point, so a request started later would hand a null
        // handler or Application to its calls.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
