/*
 * STAND-IN for AndroidEventBus's EventBus (org.simple.eventbus), which no registry serves. Only the members the
 * app calls: getDefault(), register, unregister, post(event, tag). A post reaches each registered @Subscriber
 * method whose tag is equal and whose parameter accepts the event, on the main thread.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private static class Registration {
        final Object target;
        final Method method;
        final String tag;
        final Class<?> type;

        Registration(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.tag = method.getAnnotation(Subscriber.class).tag();
            this.type = method.getParameterTypes()[0];
        }
    }

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    registrations.add(new Registration(subscriber, method));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Registration registration : registrations)
            if (registration.target == subscriber)
                registrations.remove(registration);
    }

    public void post(final Object event, String tag) {
        if (event == null)
            return;
        for (final Registration registration : registrations) {
            if (!registration.tag.equals(tag) || !registration.type.isInstance(event))
                continue;
            if (Looper.myLooper() == Looper.getMainLooper())
                deliver(registration, event);
            else
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (registrations.contains(registration))
                            deliver(registration, event);
                    }
                });
        }
    }

    private static void deliver(Registration registration, Object event) {
        try {
            registration.method.invoke(registration.target, event);
        } catch (Exception e) {
            Log.e("EventBus", "subscriber " + registration.method + " failed", e);
        }
    }
}
