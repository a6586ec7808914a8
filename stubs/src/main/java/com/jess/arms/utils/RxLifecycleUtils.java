/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /** Ends the stream when the view's activity is destroyed. */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        Observable<Object> destroyed = Observable.create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(view);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(view);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)));
        }).subscribeOn(AndroidSchedulers.mainThread());
        return upstream -> upstream.takeUntil(destroyed);
    }
}
