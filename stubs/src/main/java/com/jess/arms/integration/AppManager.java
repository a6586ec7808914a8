/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the live activities of the app, in the order they were created. */
public final class AppManager {

    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /** Starts tracking the activities of the given application. */
    public void init(Application application) {
        mApplication = application;
        synchronized (mActivityList) {
            mActivityList.clear();
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (mActivityList) {
                    mActivityList.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (mActivityList) {
                    mActivityList.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The newest live activity, or null. */
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** Finishes every live activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> keep = Arrays.asList(excludeActivityClasses);
        synchronized (mActivityList) {
            for (Activity activity : new ArrayList<>(mActivityList)) {
                if (!keep.contains(activity.getClass())) {
                    activity.finish();
                }
            }
        }
    }
}
