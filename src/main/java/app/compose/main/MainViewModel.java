/*
 * View model that keeps the main screen's UI state in Compose snapshot states and StateFlows, and
 * exposes the app configuration as a StateFlow. The constructor gives every field a default value,
 * maps the shared config flow into appConfigState within viewModelScope, and launches
 * StartupCoroutine there. updateExpandableButton writes the menu-visibility and selected-index
 * flows together, and openUrl forwards to it unchanged.
 */
package app.compose.main;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.evrodex.core_resources.app_config.AppConfigObject;

import app.config.AppConfig;

public final class MainViewModel extends ViewModel {
    /**
     * Starts empty. Like the other snapshot states, composables that read it recompose when it
     * changes.
     */
    public final MutableState urlInput = SnapshotStateKt.mutableStateOf("");
    public final MutableState currentIndex;
    public final MutableState pageTitle;
    public final MutableState errorMessage;
    public final MutableState footerText;
    public final MutableState statusText;
    public final MutableState isLoading;
    public final MutableState messageText;
    public final MutableState topPadding;
    public final MutableState bottomPadding;
    public final MutableState startPadding;
    public final MutableState endPadding;
    /**
     * Starts at 720.0. panelWidth refers to the same object, so a write through either name is
     * seen through both.
     */
    public final MutableStateFlow maxPanelWidth$delegate;
    public final MutableStateFlow panelWidth;
    public final MutableInteractionSource scrollState;
    public final MutableStateFlow menuVisible$delegate;
    /**
     * Same object as menuVisible$delegate, starting at false.
     */
    public final MutableStateFlow menuVisibleState;
    public final MutableStateFlow selectedIndex$delegate;
    /**
     * Same flow as selectedIndex$delegate, starting at -1 like currentIndex.
     */
    public final MutableStateFlow<Integer> selectedIndex;
    public final StateFlow appConfigState;
    public final MutableState isReady;
    public final MutableState cornerRadius;

    public MainViewModel() {
        // This boxed -1 is the initial value of both currentIndex and selectedIndex$delegate.
        Integer r0 = -1;
        this.currentIndex = SnapshotStateKt.mutableStateOf(r0);
        this.pageTitle = SnapshotStateKt.mutableStateOf("");
        this.errorMessage = SnapshotStateKt.mutableStateOf("");
        this.footerText = SnapshotStateKt.mutableStateOf("");
        this.statusText = SnapshotStateKt.mutableStateOf("");
        // This boxed false is reused as the start value of isLoading, menuVisible$delegate and
        // isReady.
        Boolean r1 = Boolean.FALSE;
        this.isLoading = SnapshotStateKt.mutableStateOf(r1);
        this.messageText = SnapshotStateKt.mutableStateOf("");
        // All four padding states start at 0.0.
        Float r12 = 0.0F;
        this.topPadding = SnapshotStateKt.mutableStateOf(r12);
        this.bottomPadding = SnapshotStateKt.mutableStateOf(r12);
        this.startPadding = SnapshotStateKt.mutableStateOf(r12);
        this.endPadding = SnapshotStateKt.mutableStateOf(r12);
        this.maxPanelWidth$delegate = StateFlowKt.MutableStateFlow(720.0F);
        this.panelWidth = this.maxPanelWidth$delegate;
        this.scrollState = InteractionSourceKt.MutableInteractionSource();
        this.menuVisible$delegate = StateFlowKt.MutableStateFlow(r1);
        this.menuVisibleState = this.menuVisible$delegate;
        this.selectedIndex$delegate = StateFlowKt.MutableStateFlow(r0);
        this.selectedIndex = this.selectedIndex$delegate;
        AppConfigObject object = AppConfigObject.INSTANCE;
        StateFlow appConfigFlow = object.getAppConfigFlow();
        // With kind 0, MappedFlow wraps each downstream collector in a MappedFlowCollector with
        // mode 1.
        MappedFlow mappedFlow = new MappedFlow(appConfigFlow, 0);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        AppConfig appConfigObject = object.getAppConfigObject();
        // The eager start subscribes at once in viewModelScope. Until the mapped flow emits, the
        // value is the screenConfig of the current config object, or null if there is none.
        this.appConfigState = FlowKt.stateIn(mappedFlow, scope, started, appConfigObject != null ? appConfigObject.screenConfig : null);
        // StartupCoroutine runs in viewModelScope with the default start, so it is cancelled when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupCoroutine(this, null));
        this.isReady = SnapshotStateKt.mutableStateOf(r1);
        // The corner radius starts at 50.0.
        this.cornerRadius = SnapshotStateKt.mutableStateOf(50.0F);
    }

    /**
     * Stores the index boxed, with no range check, so any int is accepted, including -1.
     */
    public final void setCurrentIndex(int index) {
        this.currentIndex.setValue(Integer.valueOf(index));
    }

    public final void updateExpandableButton(String externalId, boolean isExpandable) {
        // The visibility is written first, even when externalId is null or cannot be parsed.
        this.menuVisible$delegate.setValue(Boolean.valueOf(isExpandable));
        // Index taken from the number after the prefix; 0 when missing or not a number
        Integer parsed;
        int index;
        if (externalId != null && (parsed = StringsKt.toIntOrNull(StringsKt.removePrefix(externalId, "expandable_button-"))) != null) {
            index = parsed;
        } else {
            index = 0;
        }
        // For example, "expandable_button-3" gives 3, while "expandable_button-x" and null give 0.
        // An id without the prefix, such as "7", still gives 7, because removePrefix leaves it
        // unchanged.
        this.selectedIndex$delegate.setValue(Integer.valueOf(index));
    }

    /**
     * The name the web click handler uses for updateExpandableButton.
     */
    public final void openUrl(String externalId, boolean isExpandable) {
        updateExpandableButton(externalId, isExpandable);
    }
}
