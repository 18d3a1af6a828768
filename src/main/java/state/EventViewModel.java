package state;

import androidx.lifecycle.J_2;
import androidx.lifecycle.ViewModel;

public final class EventViewModel extends ViewModel {
    public final J_2 refreshEvent;
    public final J_2 errorEvent;
    public final J_2 openEvent;
    public final J_2 closeEvent;
    public final J_2 retryEvent;
    public final J_2 refreshEvents;
    public final J_2 errorEvents;
    public final J_2 openEvents;
    /** Page data the overlay bar shows next to its items. */
    public Object pageData;

    public EventViewModel() {
        this.refreshEvent = new J_2();
        this.errorEvent = new J_2();
        this.openEvent = new J_2();
        new J_2();
        this.closeEvent = new J_2();
        this.retryEvent = new J_2();
        // The plural fields are the same instances as the singular ones. closeEvent and retryEvent
        // have no second name.
        this.refreshEvents = refreshEvent;
        this.errorEvents = errorEvent;
        this.openEvents = openEvent;
    }
}
