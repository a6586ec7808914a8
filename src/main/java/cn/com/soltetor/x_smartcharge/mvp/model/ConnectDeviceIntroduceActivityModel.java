/*
 * Implements an empty Model contract and only passes the repository manager to BaseModel; Dagger
 * builds it through the @Inject constructor, one instance per scoped component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectDeviceIntroduceActivityContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConnectDeviceIntroduceActivityModel extends BaseModel implements ConnectDeviceIntroduceActivityContract.Model {

    @Inject
    public ConnectDeviceIntroduceActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
