/*
 * Supplies the dispatch group screen with a DispatchGroupAdapter and binds
 * DispatchGroupContract.Model to DispatchGroupModel.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchGroupAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchGroupContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchGroupModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DispatchGroupModule {

    /**
     * The adapter is built once per activity scope and shared by every injection point in that
     * scope.
     */
    @ActivityScope
    @Provides
    static DispatchGroupAdapter provideDispatchGroupAdapter() {
        return new DispatchGroupAdapter();
    }

    @Binds
    abstract DispatchGroupContract.Model bindDispatchGroupModel(DispatchGroupModel model);

}
