// Stand-in for com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers (AAR only): passes triggers to its listener.
package com.google.firebase.inappmessaging.internal;

public class ProgramaticContextualTriggers {
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void triggerEvent(String eventId) {
        if (listener != null) listener.onEventTrigger(eventId);
    }

    public interface Listener {
        void onEventTrigger(String eventId);
    }
}
