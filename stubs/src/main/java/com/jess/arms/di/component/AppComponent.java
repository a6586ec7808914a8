/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** The app-wide objects that the activity components hand on to presenters and models. */
public interface AppComponent {

    Application application();

    IRepositoryManager repositoryManager();

    Gson gson();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();
}
