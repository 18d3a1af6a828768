// Stand-in for com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule (AAR only).
package com.google.firebase.inappmessaging.internal.injection.modules;

import app.transportapi.EventTransport;

public class TransportClientModule {
    /** The metrics logger lambda: sends the bytes through the transport. */
    public static void a(EventTransport transport, byte[] content) {
        transport.send(content);
    }
}
