/*
 * Passes the repository manager to BaseModel and defines nothing more; Dagger creates it once per
 * ActivityScope component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.ContactUsContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ContactUsModel extends BaseModel implements ContactUsContract.Model {

    @Inject
    public ContactUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
