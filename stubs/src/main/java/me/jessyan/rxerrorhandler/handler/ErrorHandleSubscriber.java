/*
 * STAND-IN for RxErrorHandler (me.jessyan.rxerrorhandler), an outside library no registry serves: only
 * the members this app calls, written from its callers.
 */
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** An observer whose errors go to the app-wide handler unless a subclass takes them. */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private final RxErrorHandler mHandler;

    /** The handler may be null (a destroyed presenter's): errors are then dropped. */
    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        if (mHandler != null) {
            mHandler.handleError(t);
        }
    }
}
