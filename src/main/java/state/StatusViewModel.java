package state;

import flow.MutableStateFlowImpl;
import flow.StateFlowFactory;

import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {
    public final MutableStateFlowImpl loading;
    public final MutableStateFlowImpl loadingState;
    public final MutableStateFlowImpl error;
    public final MutableStateFlowImpl errorState;

    public StatusViewModel() {
        // Each flow is exposed under two names that point to the same instance. Loading starts
        // false and error starts null.
        MutableStateFlowImpl loadingFlow = StateFlowFactory.create(Boolean.FALSE);
        this.loading = loadingFlow;
        this.loadingState = loadingFlow;
        MutableStateFlowImpl errorFlow = StateFlowFactory.create(null);
        this.error = errorFlow;
        this.errorState = errorFlow;
    }
}
