/*
 * Holds only the repository manager handed to BaseModel; Dagger creates it through the @Inject
 * constructor, one instance per ActivityScope component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.CommonProblemContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class CommonProblemModel extends BaseModel implements CommonProblemContract.Model {

    @Inject
    public CommonProblemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
