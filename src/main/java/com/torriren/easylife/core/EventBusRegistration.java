/*
 * Registers an object on the default EventBus only when its class chain declares an @Subscribe
 * method and it is not yet registered, and unregisters it only when it is registered. Paired calls
 * such as CoreFragment's onStart and onStop therefore do nothing when repeated or when there is
 * nothing to receive.
 */
package com.torriren.easylife.core;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registers a screen on the EventBus while it is started, when it has @Subscribe methods (EventBus
 * refuses a subscriber without any).
 */
final class EventBusRegistration {

    private EventBusRegistration() {
    }

    static void register(Object subscriber) {
        if (hasSubscribers(subscriber.getClass()) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscribers(Class<?> type) {
        // Walks up from the runtime class and stops at the first class whose name starts with
        // android, which includes androidx types such as Fragment, or at null after Object.
        for (Class<?> c = type; c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
