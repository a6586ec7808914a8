/*
 * Adds no behaviour beyond BaseModel, which receives the repository manager; Dagger makes one
 * instance per ActivityScope component from the @Inject constructor.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectWifiIntroduceContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConnectWifiIntroduceModel extends BaseModel implements ConnectWifiIntroduceContract.Model {

    @Inject
    public ConnectWifiIntroduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
