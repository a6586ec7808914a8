/*
 * Binds ContactUsContract.Model to ContactUsModel, so Dagger injects that class wherever the
 * interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.ContactUsContract;
import cn.com.soltetor.x_smartcharge.mvp.model.ContactUsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContactUsModule {

    @Binds
    abstract ContactUsContract.Model bindContactUsModel(ContactUsModel model);
}
