/*
 * Supplies the function settings screen with a BlueToothHelper and binds
 * FunctionSettingContract.Model to FunctionSettingModel.
 */
package cn.com.soltetor.x_smartcharge.di.module;

import cn.com.soltetor.x_smartcharge.mvp.contract.FunctionSettingContract;
import cn.com.soltetor.x_smartcharge.mvp.model.FunctionSettingModel;
import cn.com.soltetor.x_smartcharge.mvp.ui.utils.bluetooth.BlueToothHelper;
import cn.com.soltetor.x_smartcharge.mvp.ui.utils.bluetooth.BlueToothServer;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class FunctionSettingModule {

    @ActivityScope
    @Provides
    static BlueToothHelper provideBlueToothTools(FunctionSettingContract.View view){
        // Gets the helper from BlueToothServer using the view's activity and the string "main";
        // @ActivityScope makes this lookup run once per activity scope.
        return BlueToothServer.getHelper(view.getActivity(),"main");
    }

    @Binds
    abstract FunctionSettingContract.Model bindFunctionSettingModel(FunctionSettingModel model);

}
