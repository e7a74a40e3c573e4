package com.google.firebase.inappmessaging.internal;

/**
 * Stand-in for firebase-inappmessaging's ProgramaticContextualTriggers (not served by the
 * registry): hands events the app triggers to one listener.
 */
public class ProgramaticContextualTriggers {

    /** Told of each triggered event. */
    public interface Listener {
        void onEventTrigger(String event);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void removeListener(Listener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void triggerEvent(String event) {
        Listener l = listener;
        if (l != null) {
            l.onEventTrigger(event);
        }
    }
}
