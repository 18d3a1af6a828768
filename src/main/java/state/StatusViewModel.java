/*
 * Exposes a loading flag, starting false, and an error value, starting null, as state flows that
 * observers collect.
 */
package state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {
    public final MutableStateFlow loading;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow error;
    public final MutableStateFlow errorState;

    public StatusViewModel() {
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loading = loadingFlow;
        // Each State field is the same flow object as its partner, not a copy, so an update shows
        // under both names.
        this.loadingState = loadingFlow;
        MutableStateFlow errorFlow = StateFlowKt.MutableStateFlow(null);
        this.error = errorFlow;
        this.errorState = errorFlow;
    }
}
