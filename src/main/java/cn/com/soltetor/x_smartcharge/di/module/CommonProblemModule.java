/*
 * Tells Dagger to hand out a CommonProblemModel wherever CommonProblemContract.Model is requested,
 * with no provider method written.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.CommonProblemContract;
import cn.com.soltetor.x_smartcharge.mvp.model.CommonProblemModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommonProblemModule {

    @Binds
    abstract CommonProblemContract.Model bindCommonProblemModel(CommonProblemModel model);
}
