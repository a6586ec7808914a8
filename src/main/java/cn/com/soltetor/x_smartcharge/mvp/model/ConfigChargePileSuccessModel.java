/*
 * Implements an empty Model contract by passing the repository manager to BaseModel; the @Inject
 * constructor lets Dagger make one per scoped component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigChargePileSuccessContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConfigChargePileSuccessModel extends BaseModel implements ConfigChargePileSuccessContract.Model {

    @Inject
    public ConfigChargePileSuccessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
