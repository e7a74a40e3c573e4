package com.google.firebase.inappmessaging;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which the
 * registry does not serve. There is no messaging service here: listeners are kept, but no campaign
 * is ever shown, so none is told of a click.
 */
public class FirebaseInAppMessaging {

    private static FirebaseInAppMessaging instance;

    private final CopyOnWriteArrayList<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();

    FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.addIfAbsent(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }
}
