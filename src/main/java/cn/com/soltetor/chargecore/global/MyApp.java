package cn.com.soltetor.chargecore.global;

import android.app.Application;

/**
 * Adds nothing to the platform Application; onCreate only calls the parent.
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
