/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.http.imageloader;

/** Injected into presenters as a type; the app calls none of its members. */
public final class ImageLoader {
}
