/*
 * Binds CurrencyPickerActivityContract.Model to CurrencyPickerActivityModel, so Dagger injects
 * that model wherever the contract interface is requested.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.CurrencyPickerActivityContract;
import cn.com.soltetor.x_smartcharge.mvp.model.CurrencyPickerActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CurrencyPickerActivityModule {

    @Binds
    abstract CurrencyPickerActivityContract.Model bindCurrencyPickerActivityModel(CurrencyPickerActivityModel model);
}
