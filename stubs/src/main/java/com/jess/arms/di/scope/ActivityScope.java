/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** One instance per activity component. */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
