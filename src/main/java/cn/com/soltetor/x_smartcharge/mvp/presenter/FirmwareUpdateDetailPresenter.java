/*
 * Backs the firmware update detail screen by asking the model whether the device has a newer
 * version of the given kind. The reply passes through RxUtils.handleResult and applySchedulers,
 * and then ends up at the view, either as a FirmwareUpdateBean or as null. Failures go to the
 * injected RxErrorHandler instead of the view.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import cn.com.soltetor.x_smartcharge.app.utils.RxUtils;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareUpdateBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 固件升级详情
 */
@ActivityScope
public class FirmwareUpdateDetailPresenter extends BasePresenter<FirmwareUpdateDetailContract.Model, FirmwareUpdateDetailContract.View> {

    /**
     * Set by field injection after the constructor runs; each request's ErrorHandleSubscriber
     * takes it, and onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public FirmwareUpdateDetailPresenter(FirmwareUpdateDetailContract.Model model, FirmwareUpdateDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks for a newer version of the given kind for the device. The view is shown the update, or
     * null when the device already has the newest version.
     */
    public void getNewVersion(DevicesBean device, String type) {
        mModel.getNewVersion(device, type)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object update) {
                        // Any value that is not a FirmwareUpdateBean reaches the view as null, so
                        // the view reads null as "no newer version".
                        mRootView.showNewVersion(update instanceof FirmwareUpdateBean ? (FirmwareUpdateBean) update : null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base class has finished its teardown.
        this.mErrorHandler = null;
    }
}
