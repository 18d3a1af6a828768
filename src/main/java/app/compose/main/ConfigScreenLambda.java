/*
 * Holds the arguments of one ScreenComposables.ConfigScreen call and makes that call again each
 * time it is invoked with a Composer. Compose can run it again later with the same inputs. The
 * constructor only stores values, and invoke passes them on together with change flags rebuilt
 * from $$changed.
 */
package app.compose.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.lifecycle.LiveData;

import com.evrodex.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;

import screens.ScreenComposables;

public final class ConfigScreenLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 $activity;
    public final kotlin.jvm.functions.Function0 $panelWidth;
    public final boolean $isEnabled;
    public final ArrayList $items;
    public final LiveData $navState;
    public final MainActivity $onBack;
    public final String $content;
    public final String $title;
    public final String $url;
    /**
     * Change flags from the code that built this lambda. invoke never passes them on directly,
     * only after setting a bit and running them through updateChangedFlags.
     */
    public final int $$changed;

    /**
     * The parameter order here differs from both the field order and the ConfigScreen order, and
     * each argument is stored as given.
     */
    public ConfigScreenLambda(LiveData navState, MainActivity onBack, ArrayList items, kotlin.jvm.functions.Function0 panelWidth, kotlin.jvm.functions.Function2 activity, String content, String title, boolean isEnabled, String url, int changed) {
        this.$navState = navState;
        this.$onBack = onBack;
        this.$items = items;
        this.$panelWidth = panelWidth;
        this.$activity = activity;
        this.$content = content;
        this.$title = title;
        this.$isEnabled = isEnabled;
        this.$url = url;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ConfigScreen takes panelWidth before items and onBack fourth, unlike the constructor
        // order, so keep this order. Bit 1 is set in the flags given to updateChangedFlags.
        ScreenComposables.ConfigScreen(this.$navState, this.$panelWidth, this.$items, this.$onBack, this.$activity, this.$content, this.$title, this.$isEnabled, this.$url, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        // The second argument is never read, and the result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
