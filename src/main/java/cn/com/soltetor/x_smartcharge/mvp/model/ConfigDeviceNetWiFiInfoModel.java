/*
 * Carries no methods of its own; Dagger calls the @Inject constructor, which gives BaseModel the
 * repository manager, once per ActivityScope component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigDeviceNetWiFiInfoContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConfigDeviceNetWiFiInfoModel extends BaseModel implements ConfigDeviceNetWiFiInfoContract.Model {

    @Inject
    public ConfigDeviceNetWiFiInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
