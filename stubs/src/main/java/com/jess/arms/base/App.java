/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** The application that holds the AppComponent. */
public interface App {

    AppComponent getAppComponent();
}
