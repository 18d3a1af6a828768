// Stand-in for datatransport EventStore (AAR only): the transport contexts that still have events to send.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    Iterable<Object> loadActiveContexts();
}
