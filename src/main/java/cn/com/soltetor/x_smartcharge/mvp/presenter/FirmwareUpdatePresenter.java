/*
 * Binds the firmware update menu's model and view and sends no requests of its own.
 */
package cn.com.soltetor.x_smartcharge.mvp.presenter;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 固件升级 (the menu only opens the detail screens)
 */
@ActivityScope
public class FirmwareUpdatePresenter extends BasePresenter<FirmwareUpdateContract.Model, FirmwareUpdateContract.View> {

    @Inject
    public FirmwareUpdatePresenter(FirmwareUpdateContract.Model model, FirmwareUpdateContract.View rootView) {
        super(model, rootView);
    }
}
