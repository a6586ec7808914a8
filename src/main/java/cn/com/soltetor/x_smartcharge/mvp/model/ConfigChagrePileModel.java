/*
 * Adds no methods of its own and only passes the repository manager to BaseModel; Dagger builds it
 * once per ActivityScope component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConfigChagrePileContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConfigChagrePileModel extends BaseModel implements ConfigChagrePileContract.Model {

    @Inject
    public ConfigChagrePileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
