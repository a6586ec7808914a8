package cn.com.soltetor.chargecore.global;

import android.app.Application;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;

/**
 * Holds the AppComponent that the x_smartcharge screens get their presenters and models from.
 */
public class MyApp extends Application implements App {

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder().application(this).build();
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

}
