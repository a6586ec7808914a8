/*
 * Implements an empty Model contract; the @Inject constructor hands the repository manager to
 * BaseModel, and ActivityScope keeps one instance per component.
 */
package cn.com.soltetor.x_smartcharge.mvp.model;

import cn.com.soltetor.x_smartcharge.mvp.contract.CurrencyPickerActivityContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class CurrencyPickerActivityModel extends BaseModel implements CurrencyPickerActivityContract.Model {

    @Inject
    public CurrencyPickerActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
