/*
 * Binds FeedBackContract.Model to FeedBackModel, so Dagger injects that class wherever the
 * interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.FeedBackContract;
import cn.com.soltetor.x_smartcharge.mvp.model.FeedBackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedBackModule {

    @Binds
    abstract FeedBackContract.Model bindFeedBackModel(FeedBackModel model);
}
