/*
 * Opens through launchFirmware or launchNet, which put the device and the update kind into the
 * intent. initData reads them back, titles the screen by kind, shows the current version, hides
 * the update button and asks the presenter for a newer version. The presenter answers through
 * showNewVersion, which fills the texts and reveals the button. Pressing the button hands the
 * stored update and device to the next screen.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.di.component.DaggerFirmwareUpdateDetailComponent;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareUpdateBean;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BluetoothOption;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpdateDetailPresenter;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Shows the device's current version and asks the cloud for a newer one of one kind: the charger's
 * firmware or its network module's. A newer one can be installed from here
 * (FirmwareUpDatingActivity).
 */
public class FirmwareUpdateDetailActivity extends BaseActivity<FirmwareUpdateDetailPresenter> implements FirmwareUpdateDetailContract.View {

    /**
     * The kinds of update, sent as the query "type" (the firmware's type in CpFirmwareEntity).
     */
    public static final String TYPE_FIRMWARE = "0";
    public static final String TYPE_NET = "1";

    @BindView(R.id.tv_current_version)
    TextView mCurrentVersion;
    @BindView(R.id.tv_new_version)
    TextView mNewVersion;
    @BindView(R.id.tv_description)
    TextView mDescription;
    @BindView(R.id.btn_update)
    Button mUpdate;

    private LoadingPopupView progressDialog;
    /**
     * Must be in the intent: initData reads its firmwareVersion straight away.
     */
    private DevicesBean devicesBean;
    /**
     * The last answer from showNewVersion. It is null until an answer arrives, or when there is no
     * newer version; onClick passes it on as it is.
     */
    private FirmwareUpdateBean firmwareUpdateBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_firmware_update_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFirmwareUpdateDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any type other than TYPE_NET, null included, gets the charger-firmware title. The value
        // itself goes to the presenter unchanged.
        String type = getIntent().getStringExtra("type");
        setTitle(TYPE_NET.equals(type) ? R.string.network_module_firmware : R.string.charger_firmware);
        devicesBean = (DevicesBean) getIntent().getSerializableExtra("DevicesBean");
        mCurrentVersion.setText(getString(R.string.current_version, devicesBean.firmwareVersion));
        // Hidden until showNewVersion has an update to offer, so the button cannot be pressed
        // while firmwareUpdateBean is still null.
        mUpdate.setVisibility(View.GONE);
        mPresenter.getNewVersion(devicesBean, type);
    }

    /**
     * Shows the newer version and offers to install it; null means the device has the newest.
     */
    @Override
    public void showNewVersion(FirmwareUpdateBean update) {
        firmwareUpdateBean = update;
        if (update == null) {
            mNewVersion.setText(R.string.no_new_version);
            // Clears any description left over from an earlier answer.
            mDescription.setText(null);
            mUpdate.setVisibility(View.GONE);
            return;
        }
        mNewVersion.setText(getString(R.string.new_version, update.getCpFirmware().getVersion()));
        mDescription.setText(update.getCpFirmware().getDescription());
        // The label tells whether an update is already running; the button is shown in both cases.
        mUpdate.setText(update.getIsUpdating().isUpdating() ? R.string.is_updating : R.string.update_now);
        mUpdate.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the update's progress with the extras FirmwareUpDatingActivity reads.
     */
    @OnClick(R.id.btn_update)
    public void onClick(View view) {
        Intent intent = new Intent(this, FirmwareUpDatingActivity.class);
        intent.putExtra("FirmwareUpdateBean", firmwareUpdateBean);
        // The device key here is "devicesBean" in lower case, unlike the "DevicesBean" key that
        // launch uses for this screen.
        intent.putExtra("devicesBean", devicesBean);
        launchActivity(intent);
    }

    /**
     * The charger's answers over Bluetooth; this screen asks the cloud, so it gets none.
     */
    @Override
    public void handleGetConfigResp(BluetoothOption.CommGetConfigResp resp) {
    }

    @Override
    public void handleConfigResp(BluetoothOption.CommConfigResp resp) {
    }

    @Override
    public void showLoading() {
        // A second call while a popup is held opens nothing new.
        if (progressDialog == null) {
            progressDialog = (LoadingPopupView) new XPopup.Builder(this)
                    .asLoading(getString(R.string.loading))
                    .show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShow()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws instead of being shown.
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

    /**
     * Opens the screen to check the charger's own firmware.
     */
    public static void launchFirmware(Context context, DevicesBean devicesBean) {
        launch(context, devicesBean, TYPE_FIRMWARE);
    }

    /**
     * Opens the screen to check the network module's firmware.
     */
    public static void launchNet(Context context, DevicesBean devicesBean) {
        launch(context, devicesBean, TYPE_NET);
    }

    /**
     * Both entry points share these extras, and initData reads "DevicesBean" and "type" under the
     * same keys.
     */
    private static void launch(Context context, DevicesBean devicesBean, String type) {
        Intent intent = new Intent(context, FirmwareUpdateDetailActivity.class);
        intent.putExtra("DevicesBean", devicesBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
