package state;

import flow.MutableStateFlowImpl;
import flow.StateFlowFactory;

import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {
    public final MutableStateFlowImpl darkMode;
    public final MutableStateFlowImpl sound;
    public final MutableStateFlowImpl vibration;
    public final MutableStateFlowImpl notifications;
    public final MutableStateFlowImpl darkModeState;
    public final MutableStateFlowImpl soundState;
    public final MutableStateFlowImpl vibrationState;
    public final MutableStateFlowImpl notificationsState;

    /**
     * Defaults are dark mode off, sound on, vibration on and notifications off.
     */
    public ToggleViewModel() {
        MutableStateFlowImpl darkModeFlow = StateFlowFactory.create(Boolean.FALSE);
        this.darkMode = darkModeFlow;
        MutableStateFlowImpl soundFlow = StateFlowFactory.create(Boolean.TRUE);
        this.sound = soundFlow;
        MutableStateFlowImpl vibrationFlow = StateFlowFactory.create(Boolean.TRUE);
        this.vibration = vibrationFlow;
        MutableStateFlowImpl notificationsFlow = StateFlowFactory.create(Boolean.FALSE);
        this.notifications = notificationsFlow;
        // Each *State field aliases the flow created above, not a copy. An update through either
        // name is seen through both.
        this.darkModeState = darkModeFlow;
        this.soundState = soundFlow;
        this.vibrationState = vibrationFlow;
        this.notificationsState = notificationsFlow;
    }

    public final void disableNotifications() {
        this.notifications.updateState(null, Boolean.FALSE);
    }

    public final void disableDarkMode() {
        this.darkMode.updateState(null, Boolean.FALSE);
    }

    public final void enableDarkMode() {
        this.darkMode.updateState(null, Boolean.TRUE);
    }

    public final void enableSound() {
        this.sound.updateState(null, Boolean.TRUE);
    }

    public final void enableVibration() {
        this.vibration.updateState(null, Boolean.TRUE);
    }
}
