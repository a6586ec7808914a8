/*
 * Lets the user choose a firmware update or a network update for one device. launch puts the
 * device under the extra key "DevicesBean", initData reads it back, and onclick forwards it to
 * FirmwareUpdateDetailActivity's launchFirmware or launchNet. The loading callbacks do nothing.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.di.component.DaggerFirmwareUpdateComponent;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBean;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpdatePresenter;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class FirmwareUpdateActivity extends BaseActivity<FirmwareUpdatePresenter> implements FirmwareUpdateContract.View{

    private DevicesBean devicesBean;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_firmware_update;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFirmwareUpdateComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.firmware_update);
        // The key must match the one written in launch; a missing extra leaves devicesBean null,
        // and that null is passed on when clicked.
        devicesBean = (DevicesBean) getIntent().getSerializableExtra("DevicesBean");


    }


    @OnClick({R.id.tv_firmware_update, R.id.tv_net_update})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.tv_firmware_update:
                FirmwareUpdateDetailActivity.launchFirmware(this,devicesBean);
                break;
            case R.id.tv_net_update:
                FirmwareUpdateDetailActivity.launchNet(this,devicesBean);
                break;
        }
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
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
     * Any Context can start this screen.
     */
    public static void launch(Context context,DevicesBean devicesBean){
        Intent intent = new Intent(context ,FirmwareUpdateActivity.class);
        // The bean is stored as an extra under the key initData reads.
        intent.putExtra("DevicesBean",devicesBean);
        context.startActivity(intent);
    }
}
