package cn.com.soltetor.x_smartcharge.mvp.presenter;

import cn.com.soltetor.x_smartcharge.app.utils.RxUtils;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpDatingContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareGradeStatusBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 固件升级中: starts an update and polls its status until it ends.
 */
@ActivityScope
public class FirmwareUpDatingPresenter extends BasePresenter<FirmwareUpDatingContract.Model, FirmwareUpDatingContract.View> {

    /**
     * Seconds between two status polls while the update runs.
     */
    public static final int POLL_SECONDS = 2;

    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * The status request or the wait for the next one; a new poll (e.g. pull to refresh) replaces
     * it, so only one polling loop runs.
     */
    private Disposable mPolling;

    @Inject
    public FirmwareUpDatingPresenter(FirmwareUpDatingContract.Model model, FirmwareUpDatingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Starts updating the charger cpNo to the firmware fwId, keeps the process id in the view and
     * polls the update's status.
     */
    public void upDating(String cpNo, int fwId) {
        mModel.upDating(cpNo, fwId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String processId) {
                        mRootView.saveProcessId(processId);
                        upgradeStatus(processId);
                    }
                });
    }

    /**
     * Shows the status of the update processId, and asks again POLL_SECONDS later while it runs.
     */
    public void upgradeStatus(String processId) {
        if (mPolling != null) {
            mPolling.dispose();
        }
        mModel.upFirmwareGradeStatus(processId)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnSubscribe(disposable -> mPolling = disposable)
                .subscribe(new ErrorHandleSubscriber<FirmwareGradeStatusBean>(mErrorHandler) {
                    @Override
                    public void onNext(FirmwareGradeStatusBean status) {
                        mRootView.upGradeStatus(status);
                        if (isRunning(status.status)) {
                            mPolling = Observable.timer(POLL_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                                    .subscribe(tick -> upgradeStatus(processId));
                        }
                    }
                });
    }

    /**
     * An update ends with a download error (1), an install error (4) or the restart into the new
     * version (6); every other status is a running step.
     */
    static boolean isRunning(int status) {
        return status != 1 && status != 4 && status != 6;
    }

    @Override
    public void onDestroy() {
        if (mPolling != null) {
            mPolling.dispose();
        }
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
