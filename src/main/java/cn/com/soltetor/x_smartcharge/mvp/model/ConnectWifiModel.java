/*
 * Only forwards the injected repository manager to BaseModel; Dagger builds it once per
 * ActivityScope component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectWifiContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConnectWifiModel extends BaseModel implements ConnectWifiContract.Model {

    @Inject
    public ConnectWifiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
