// Stand-in for datatransport EventStore (AAR only): the transport contexts that still have events to send.
package S5;

public interface Dispatcher {
    Iterable<Object> loadActiveContexts();
}
