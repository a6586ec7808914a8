/*
 * Loads the devices that feedback can be about, and posts feedback text with a device id and the
 * selected pictures. Both calls pass through RxUtils.handleResult and the view's schedulers.
 * Errors go only to mErrorHandler; the view gets no error handling of its own. A successful post
 * shows a toast and then closes the view.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.app.utils.RxUtils;
import cn.com.soltetor.x_smartcharge.mvp.contract.FeedBackContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.hjq.toast.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 意见反馈
 */
@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {

    /**
     * The only injected field. Unlike the dispatch box presenters, this one has no Application,
     * ImageLoader or AppManager.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the user's devices that feedback can be about and offers them to the view.
     */
    public void getHelpAndFeedbackDevice() {
        // Each call fetches the list again and hands it to showSuccessView unchanged, even when it
        // is empty.
        mModel.getHelpAndFeedbackDevice()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<PileBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PileBean> devices) {
                        mRootView.showSuccessView(devices);
                    }
                });
    }

    /**
     * Sends the feedback with its pictures; once the server has it, says so and closes the screen.
     */
    public void postFeedBack(String content, String deviceId, List<LocalMedia> selectList) {
        // Content, device id and pictures pass to the model unchecked. The feedback id the server
        // returns arrives in onNext but is not used.
        mModel.postFeedBack(content, deviceId, selectList)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String feedbackId) {
                        // The toast text comes from a string resource and is issued before
                        // killMyself closes the view.
                        ToastUtils.show(R.string.feedback_sent);
                        mRootView.killMyself();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mErrorHandler is null after this, so a later call to either request method would hand
        // null to ErrorHandleSubscriber.
        this.mErrorHandler = null;
    }
}
