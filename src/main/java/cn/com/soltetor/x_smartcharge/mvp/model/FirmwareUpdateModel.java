/*
 * Passes the repository manager to BaseModel and declares no members of its own, so all its
 * behaviour, onDestroy included, is BaseModel's.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * @des 固件升级 (the menu makes no request)
 */
@ActivityScope
public class FirmwareUpdateModel extends BaseModel implements FirmwareUpdateContract.Model {

    @Inject
    public FirmwareUpdateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
