/*
 * Holds the repository manager in BaseModel and nothing else; Dagger creates one per ActivityScope
 * component through the @Inject constructor.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ConnectPreparContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConnectPreparModel extends BaseModel implements ConnectPreparContract.Model {

    @Inject
    public ConnectPreparModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
