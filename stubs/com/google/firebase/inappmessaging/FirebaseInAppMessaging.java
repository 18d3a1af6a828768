// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (AAR only): triggered messages are kept in order.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    public final List<TriggeredInAppMessage> triggered = new ArrayList<>();

    /** The message stream's consumer lambda: this::triggerInAppMessage. */
    public static void a(FirebaseInAppMessaging fiam, TriggeredInAppMessage message) {
        fiam.triggered.add(message);
    }
}
