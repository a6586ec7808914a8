/*
 * Presenter for the list of device groups. requestBoxNet loads the groups from the Model and hands
 * them to the View's bindView; deleteBox removes one group by id and then calls deleteSuccess.
 * Both requests override onError to show the same net_error toast without calling super, so their
 * failures never reach the injected error handler. onDestroy clears the error handler, app
 * manager, image loader and Application references.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.app.utils.RxUtils;
import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchGroupAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchGroupContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;

import com.hjq.toast.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 车群 列表
 */
@ActivityScope
public class DispatchGroupPresenter extends BasePresenter<DispatchGroupContract.Model, DispatchGroupContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    DispatchGroupAdapter mAdapter;

    @Inject
    public DispatchGroupPresenter(DispatchGroupContract.Model model, DispatchGroupContract.View rootView) {
        super(model, rootView);
    }

    public void requestBoxNet() {
        mModel.getDevicesBoxList()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DevicesBoxBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DevicesBoxBean> devicesBoxBeans) {
                        mRootView.bindView(devicesBoxBeans);
                    }

                    // Every error lands here, network-related or not, and gets the same toast. The
                    // View gets no call on failure.
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(R.string.net_error);
                    }
                });
    }

    /**
     * 删除一个车组
     *
     * @param id 车组ID
     */
    public void deleteBox(String id) {
        // The HUD is shown on the subscribing thread and hidden on the main thread once the stream
        // ends or is disposed. handleResult is composed after observeOn, so unless it switches
        // threads itself, its work on the reply runs on the main thread.
        mModel.deleteBox(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoadingHUD())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoadingHUD();
                })
                .compose(RxUtils.handleResult())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object objectData) {
                        mRootView.deleteSuccess();
                    }

                    // A failure only shows the toast: doFinally still hides the HUD, and
                    // deleteSuccess is not called.
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(R.string.net_error);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
