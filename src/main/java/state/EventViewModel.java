/*
 * Holds LiveData channels for refresh, error, open, close and retry events that screens post to
 * and observe, plus a mutable page data slot.
 */
package state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EventViewModel extends ViewModel {
    public final MutableLiveData refreshEvent;
    public final MutableLiveData errorEvent;
    public final MutableLiveData openEvent;
    public final MutableLiveData closeEvent;
    public final MutableLiveData retryEvent;
    public final MutableLiveData refreshEvents;
    public final MutableLiveData errorEvents;
    public final MutableLiveData openEvents;
    /** Page data the overlay bar shows next to its items. */
    public Object pageData;

    public EventViewModel() {
        this.refreshEvent = new MutableLiveData();
        this.errorEvent = new MutableLiveData();
        this.openEvent = new MutableLiveData();
        new MutableLiveData();
        this.closeEvent = new MutableLiveData();
        this.retryEvent = new MutableLiveData();
        // The plural fields alias the first three channels instead of holding separate ones, so a
        // value posted under either name reaches the same observers.
        this.refreshEvents = refreshEvent;
        this.errorEvents = errorEvent;
        this.openEvents = openEvent;
    }
}
