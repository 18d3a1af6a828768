// Stand-in for com.google.firebase.inappmessaging.model.TriggeredInAppMessage (AAR only): a message with its trigger.
package com.google.firebase.inappmessaging.model;

public class TriggeredInAppMessage {
    /**
     * Typed as Object in this stub; the Firebase class holds an InAppMessage.
     */
    private final Object inAppMessage;
    private final String triggeringEvent;

    public TriggeredInAppMessage(Object inAppMessage, String triggeringEvent) {
        this.inAppMessage = inAppMessage;
        this.triggeringEvent = triggeringEvent;
    }

    public Object getInAppMessage() {
        return inAppMessage;
    }

    public String getTriggeringEvent() {
        return triggeringEvent;
    }
}
