/*
 * Supplies the dispatch box group detail screen with a DispatchBoxGroupDetailAdapter and binds the
 * contract Model to DispatchBoxGroupDetailModel.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchBoxGroupDetailAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchBoxGroupDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DispatchBoxGroupDetailModule {

    @ActivityScope
    @Provides
    static DispatchBoxGroupDetailAdapter provideDispatchBoxGroupDetailAdapter() {
        return new DispatchBoxGroupDetailAdapter();
    }

    @Binds
    abstract DispatchBoxGroupDetailContract.Model bindDispatchBoxGroupDetailModel(DispatchBoxGroupDetailModel model);

}
