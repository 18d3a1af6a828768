/*
 * Recompose-scope block that makes one of three layout calls with a Composer. Kind 0 calls
 * MainContent.PrimaryLayout, kind 1 calls MainContent.SecondaryLayout, and any other kind calls
 * the Material3 ScaffoldKt.ScaffoldLayout. The first constructor sets kind to 2 and stores
 * scaffold slots, while the second takes kind as a parameter and stores activity-layout arguments.
 * The five Object fields are shared by both variants, so each branch casts them back to the types
 * its constructor stored.
 */
package app.compose.main;

import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.material3.ScaffoldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.lifecycle.LiveData;

import com.evrodex.MainActivity;

import content.MainContent;

import kotlin.Unit;

public final class MainContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The first constructor always stores 2, while the second stores whatever it is given. A value
     * of 2 or more from the second constructor sends invoke into the scaffold branch, whose first
     * cast then throws ClassCastException.
     */
    public final int kind;
    public final int $index;
    public final kotlin.jvm.functions.Function2 $content;
    /**
     * Holds body in the scaffold variant and the activity in the other two.
     */
    public final Object $activity;
    /**
     * Holds topBar in the scaffold variant and owner in the other two.
     */
    public final Object $owner;
    /**
     * Holds bottomBar in the scaffold variant and liveData in the other two.
     */
    public final Object $liveData;
    /**
     * Holds the WindowInsets in the scaffold variant and the action callback in the other two.
     */
    public final Object $action;
    /**
     * Holds floatingAction in the scaffold variant and the MainViewModel in the other two.
     */
    public final Object $viewModel;

    /**
     * Scaffold variant: the slot lambdas and insets go into the shared fields, and kind is fixed
     * at 2.
     */
    public MainContentLambda(int index, kotlin.jvm.functions.Function2 content, ComposableLambdaImpl body, kotlin.jvm.functions.Function2 topBar, kotlin.jvm.functions.Function2 bottomBar, WindowInsets insets, kotlin.jvm.functions.Function2 floatingAction, int changed) {
        this.kind = 2;
        this.$index = index;
        this.$content = content;
        this.$activity = body;
        this.$owner = topBar;
        this.$liveData = bottomBar;
        this.$action = insets;
        this.$viewModel = floatingAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 hold the activity variant, kind 2 the layout slots
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.$activity;
                LiveData liveData = (LiveData) this.$liveData;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$action;
                MainActivity owner = (MainActivity) this.$owner;
                MainViewModel viewModel = (MainViewModel) this.$viewModel;
                Composer composer = (Composer) obj;
                // Both activity branches pass the constant 2097153 (2097152 + 1) through
                // updateChangedFlags, rather than any stored flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(2097153);
                // The arguments follow the second constructor's parameter order, followed by the
                // composer and flags.
                MainContent.PrimaryLayout($index, activity, this.$content, liveData, action, owner, viewModel, composer, changed);
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.$activity;
                LiveData liveData = (LiveData) this.$liveData;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$action;
                MainActivity owner = (MainActivity) this.$owner;
                MainViewModel viewModel = (MainViewModel) this.$viewModel;
                Composer composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(2097153);
                // Same arguments and flags as kind 0; only the layout being called differs.
                MainContent.SecondaryLayout($index, activity, this.$content, liveData, action, owner, viewModel, composer, changed);
                break;
            }
            default: {
                ComposableLambdaImpl body = (ComposableLambdaImpl) this.$activity;
                kotlin.jvm.functions.Function2 topBar = (kotlin.jvm.functions.Function2) this.$owner;
                kotlin.jvm.functions.Function2 bottomBar = (kotlin.jvm.functions.Function2) this.$liveData;
                WindowInsets insets = (WindowInsets) this.$action;
                kotlin.jvm.functions.Function2 floatingAction = (kotlin.jvm.functions.Function2) this.$viewModel;
                Composer composer = (Composer) obj;
                // The layout variant always passes 1 to updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // The arguments follow the first constructor's parameter order, followed by the
                // composer and flags.
                ScaffoldKt.ScaffoldLayout($index, this.$content, body, topBar, bottomBar, insets, floatingAction, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Activity variant: kind must be 0 or 1 for invoke to reach a layout call that matches the
     * stored types.
     */
    public MainContentLambda(int index, MainActivity activity, kotlin.jvm.functions.Function2 content, LiveData liveData, kotlin.jvm.functions.Function0 action, MainActivity owner, MainViewModel viewModel, int changed,
            int kind) {
        this.kind = kind;
        this.$index = index;
        this.$activity = activity;
        this.$content = content;
        this.$liveData = liveData;
        this.$action = action;
        this.$owner = owner;
        this.$viewModel = viewModel;
    }
}
