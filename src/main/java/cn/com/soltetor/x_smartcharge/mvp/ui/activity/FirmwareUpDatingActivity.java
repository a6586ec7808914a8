/*
 * Shows a charge point's firmware update as four steps, indexed 0 to 3 by the FIRMWARE_*_POSITION
 * constants, plus a progress ring. initData reads the update and device beans from the intent. On
 * a fresh start it either polls an update already running, by its process id, or asks the
 * presenter to start one. The presenter reports back through saveProcessId and upGradeStatus.
 * upGradeStatus turns fragment counts into a percentage and a status code into a step and error
 * flag for changStatusError. The processId field links these calls, survives recreation through
 * the saved state, and decides whether a pull-to-refresh polls or starts again.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.agree.commonlib.StringUtil;
import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.di.component.DaggerFirmwareUpDatingComponent;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpDatingContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareGradeStatusBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareUpdateBean;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpDatingPresenter;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.CompletedView;

import com.hjq.toast.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public class FirmwareUpDatingActivity extends BaseActivity<FirmwareUpDatingPresenter> implements FirmwareUpDatingContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * showLoading creates this popup only while it is null, and hideLoading sets it back to null,
     * so each load gets one popup.
     */
    private LoadingPopupView progressDialog;
    /**
     * Both beans must be in the intent; initData and onRefresh dereference them without null
     * checks.
     */
    private FirmwareUpdateBean firmwareUpdateBean;
    private DevicesBean devicesBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_firmware_up_dating;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFirmwareUpDatingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        setTitle(R.string.firmware_update);
        firmwareUpdateBean = (FirmwareUpdateBean) getIntent().getSerializableExtra("FirmwareUpdateBean");
        devicesBean = (DevicesBean) getIntent().getSerializableExtra("devicesBean");
        // The update request is sent only on a fresh start. After recreation the saved process id
        // is taken back, for a refresh to poll.
        if (savedInstanceState == null) {


            FirmwareUpdateBean.IsUpdatingEntity isUpdatingEntity = firmwareUpdateBean.getIsUpdating();
            // An update already running is polled instead of started again, and its id is stored
            // so refresh polls the same process.
            if (isUpdatingEntity.isUpdating()) {
                String processId = String.valueOf(isUpdatingEntity.getProcessId());
                mPresenter.upgradeStatus(processId);
                this.processId = processId;

            } else {
                // Starts an update from the device serial number and the firmware id; the
                // presenter is expected to hand the new id back through saveProcessId.
                mPresenter.upDating(devicesBean.chargePointSerialNumber,
                        firmwareUpdateBean.getCpFirmware()
                                .getId());
            }
        } else {
            // This can be null if no id had arrived before the state was saved; onRefresh then
            // starts the update again.
            processId = savedInstanceState.getString("processId");
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated screen would lose the id and a refresh would start a new
        // update.
        outState.putString("processId", processId);
    }

    /**
     * The indices are ordered so changStatusError can mark earlier steps with a greater-than test
     * and the current step with equality.
     */
    public static final int FIRMWARE_DOWNLOAD_POSITION = 0;
    public static final int FIRMWARE_INSTANT_POSITION = 1;
    public static final int FIRMWARE_RESTART_POSITION = 2;
    public static final int FIRMWARE_UPDATE_SUCCESS_POSITION = 3;

    @BindView(R.id.iv_firmware_download)
    public ImageView ivFirmwareDownLoad;
    @BindView(R.id.iv_firmware_instant)
    public ImageView ivFirmwareInstant;
    @BindView(R.id.iv_firmware_restart)
    public ImageView ivFirmwareRestart;
    @BindView(R.id.iv_firmware_update_success)
    public ImageView ivFirmwareUpdatedSuccess;
    @BindView(R.id.progress)
    CompletedView progress;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Redraws every step for the given position. A progress1 of -1 keeps the ring's value, while
     * the word always updates. Earlier steps show the ok icon. The current step spins the load
     * icon, or on error shows the delete icon and becomes clickable. Later steps are blank.
     * Example: position 1, no error: download shows ok, instant spins, restart and success are
     * blank.
     */
    @Override
    public void changStatusError(int position, boolean isError, int progress1) {
        if (progress1 != -1) {
            progress.setProgress(progress1);
        }
        progress.setdescWord(isError ? getString(R.string.updating_error) : getString(R.string.is_updating));

        // Every step is reset first, so only the current step is left animated or clickable after
        // the call.
        ivFirmwareDownLoad.clearAnimation();
        ivFirmwareInstant.clearAnimation();
        ivFirmwareRestart.clearAnimation();
        ivFirmwareUpdatedSuccess.clearAnimation();

        ivFirmwareDownLoad.setClickable(false);
        ivFirmwareInstant.setClickable(false);
        ivFirmwareRestart.setClickable(false);
        ivFirmwareUpdatedSuccess.setClickable(false);

        // One Animation is shared, since at most one step is started with it per call.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        Drawable okDrawbale = ArmsUtils.getDrawablebyResource(this, R.drawable.icon_ok);
        Drawable loadDrawbale = ArmsUtils.getDrawablebyResource(this, R.drawable.icon_load);
        Drawable deleteDrawbale = ArmsUtils.getDrawablebyResource(this, R.drawable.icon_delete);

        if (position > FIRMWARE_DOWNLOAD_POSITION) {
            ivFirmwareDownLoad.setImageDrawable(okDrawbale);

        } else if (position == FIRMWARE_DOWNLOAD_POSITION) {

            if (isError) {
                ivFirmwareDownLoad.setImageDrawable(deleteDrawbale);
                ivFirmwareDownLoad.setClickable(true);
            } else {
                ivFirmwareDownLoad.setImageDrawable(loadDrawbale);

                ivFirmwareDownLoad.setAnimation(operatingAnim);
                ivFirmwareDownLoad.startAnimation(operatingAnim);
            }
        } else {
            ivFirmwareDownLoad.setImageDrawable(null);

        }


        if (position > FIRMWARE_INSTANT_POSITION) {
            ivFirmwareInstant.setImageDrawable(okDrawbale);
        } else if (position == FIRMWARE_INSTANT_POSITION) {
            if (isError) {
                ivFirmwareInstant.setImageDrawable(deleteDrawbale);
                ivFirmwareInstant.setClickable(true);
            } else {
                ivFirmwareInstant.setImageDrawable(loadDrawbale);
                ivFirmwareInstant.setAnimation(operatingAnim);
                ivFirmwareInstant.startAnimation(operatingAnim);
            }
        } else {
            ivFirmwareInstant.setImageDrawable(null);
        }

        if (position > FIRMWARE_RESTART_POSITION) {
            ivFirmwareRestart.setImageDrawable(okDrawbale);

        } else if (position == FIRMWARE_RESTART_POSITION) {
            if (isError) {
                ivFirmwareRestart.setImageDrawable(deleteDrawbale);
                ivFirmwareRestart.setClickable(true);
            } else {
                ivFirmwareRestart.setImageDrawable(loadDrawbale);
                ivFirmwareRestart.setAnimation(operatingAnim);
                ivFirmwareRestart.startAnimation(operatingAnim);
            }

        } else {
            ivFirmwareRestart.setImageDrawable(null);
        }


        if (position > FIRMWARE_UPDATE_SUCCESS_POSITION) {
            ivFirmwareUpdatedSuccess.setImageDrawable(okDrawbale);

        } else if (position == FIRMWARE_UPDATE_SUCCESS_POSITION) {
            if (isError) {
                ivFirmwareUpdatedSuccess.setImageDrawable(deleteDrawbale);
                ivFirmwareUpdatedSuccess.setClickable(true);
            } else {
                ivFirmwareUpdatedSuccess.setImageDrawable(loadDrawbale);
                ivFirmwareUpdatedSuccess.setAnimation(operatingAnim);
                ivFirmwareUpdatedSuccess.startAnimation(operatingAnim);
            }

        } else {
            ivFirmwareUpdatedSuccess.setImageDrawable(null);

        }

    }

    int lastStep = 0;

    @Override
    public void upGradeStatus(FirmwareGradeStatusBean result) {
        // A null result or zero totalFrag leaves the screen unchanged, which also avoids dividing
        // by zero below.
        if (result == null || result.totalFrag == 0) {
            return;
        }


        // Float math keeps the fraction: curFrag 37, totalFrag 50 gives 0.74 times 100, so 74;
        // integer division would give 0.
        int progress = (int) (result.curFrag* 1.0f / result.totalFrag * 100f);
        // maps the device's update status code to a step and error flag
        switch (result.status) {
            // Codes 0 and 5 both show the instant step running; codes not listed in this switch
            // change nothing.
            case 0:
                changStatusError(FIRMWARE_INSTANT_POSITION, false, progress);
                break;
            case 2:
                changStatusError(FIRMWARE_DOWNLOAD_POSITION, false, progress);
                break;
            case 1:
                changStatusError(FIRMWARE_DOWNLOAD_POSITION, true, progress);
                break;
            case 5:
                changStatusError(FIRMWARE_INSTANT_POSITION, false, progress);
                break;

            case 4:
                changStatusError(FIRMWARE_INSTANT_POSITION, true, progress);
                break;
            // The restart step is shown running, then a success toast, then AppManager.killAll is
            // called with MainActivity as its only argument.
            case 6:

                changStatusError(FIRMWARE_RESTART_POSITION, false, progress);
                ToastUtils.show(getString(R.string.frimware_update_success));
                AppManager.getAppManager().killAll(MainActivity.class);

                break;

        }


    }

    /**
     * Set by initData, saveProcessId and restored state; read by onSaveInstanceState and
     * onRefresh.
     */
    String processId;

    @Override
    public void saveProcessId(String processId) {
        this.processId = processId;
    }

    @OnClick({R.id.iv_firmware_download, R.id.iv_firmware_instant, R.id.iv_firmware_restart, R.id.iv_firmware_update_success})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_firmware_download:
                break;
            case R.id.iv_firmware_instant:
                break;
            case R.id.iv_firmware_restart:
                break;
            case R.id.iv_firmware_update_success:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This runs before super while the bound image fields are still set; the unbind in
        // FirmwareUpDatingActivity_ViewBinding nulls them.
        ivFirmwareDownLoad.clearAnimation();
        ivFirmwareInstant.clearAnimation();
        ivFirmwareRestart.clearAnimation();
        ivFirmwareUpdatedSuccess.clearAnimation();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

        if (progressDialog == null) {
            progressDialog = (LoadingPopupView) new XPopup.Builder(this)
                    .asLoading(getString(R.string.loading))
                    .show();

        }
    }

    @Override
    public void hideLoading() {

        // The swipe spinner is stopped too, so a pull-to-refresh ends when the request finishes
        // even if no popup was shown.
        if (progressDialog != null && progressDialog.isShow()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onRefresh() {

        // A non-empty id means an update is known, so its status is polled; otherwise the update
        // request is sent again.
        if (!StringUtil.isEmpty(processId))
            mPresenter.upgradeStatus(processId);
        else {
            mPresenter.upDating(devicesBean.chargePointSerialNumber,
                    firmwareUpdateBean.getCpFirmware()
                            .getId());
        }
    }
}
