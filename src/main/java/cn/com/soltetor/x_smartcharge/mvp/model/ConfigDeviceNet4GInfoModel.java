/*
 * Adds nothing beyond BaseModel and forwards the injected repository manager to it; ActivityScope
 * limits Dagger to one instance per component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigDeviceNet4GInfoContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConfigDeviceNet4GInfoModel extends BaseModel implements ConfigDeviceNet4GInfoContract.Model {

    @Inject
    public ConfigDeviceNet4GInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
