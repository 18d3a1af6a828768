/*
 * Keeps four settings toggles as boolean state flows and offers methods that set some of them to
 * fixed values; collectors see a new value only when it differs from the current one.
 */
package state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {
    public final MutableStateFlow darkMode;
    public final MutableStateFlow sound;
    public final MutableStateFlow vibration;
    public final MutableStateFlow notifications;
    public final MutableStateFlow darkModeState;
    public final MutableStateFlow soundState;
    public final MutableStateFlow vibrationState;
    public final MutableStateFlow notificationsState;

    public ToggleViewModel() {
        // Defaults: dark mode and notifications start off, sound and vibration start on.
        MutableStateFlow darkModeFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.darkMode = darkModeFlow;
        MutableStateFlow soundFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.sound = soundFlow;
        MutableStateFlow vibrationFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.vibration = vibrationFlow;
        MutableStateFlow notificationsFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.notifications = notificationsFlow;
        // The State fields point at the same flows, so a setter's write shows under both names.
        this.darkModeState = darkModeFlow;
        this.soundState = soundFlow;
        this.vibrationState = vibrationFlow;
        this.notificationsState = notificationsFlow;
    }

    /**
     * Setting a value the flow already holds emits nothing new, since state flows drop equal
     * values.
     */
    public final void disableNotifications() {
        this.notifications.setValue(Boolean.FALSE);
    }

    public final void disableDarkMode() {
        this.darkMode.setValue(Boolean.FALSE);
    }

    public final void enableDarkMode() {
        this.darkMode.setValue(Boolean.TRUE);
    }

    public final void enableSound() {
        this.sound.setValue(Boolean.TRUE);
    }

    public final void enableVibration() {
        this.vibration.setValue(Boolean.TRUE);
    }
}
