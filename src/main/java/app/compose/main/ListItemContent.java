/*
 * Item-content block for a lazy list. For each index it draws one MenuItem through
 * ScreenComposables.ListItem, unless the change flags show that neither the item scope nor the
 * index has changed. The click action is kept in a remembered slot. When clicked, it calls onBack
 * and then sets the vwidth state to false.
 */
package app.compose.main;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import model.MenuItem;

import kotlin.Unit;

import screens.ScreenComposables;

public final class ListItemContent implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function2 $activity;
    public final boolean $isEnabled;
    public final ArrayList $items;
    public final kotlin.jvm.functions.Function0 $onBack;
    /**
     * State that the remembered click action sets to false once onBack has run.
     */
    public final MutableState $vwidth;
    public final String $url;
    public final String $title;
    public final String $content;

    public ListItemContent(ArrayList items, String url, String title, String content, boolean isEnabled, kotlin.jvm.functions.Function2 activity, kotlin.jvm.functions.Function0 onBack, MutableState vwidth) {
        this.$items = items;
        this.$url = url;
        this.$title = title;
        this.$content = content;
        this.$isEnabled = isEnabled;
        this.$activity = activity;
        this.$onBack = onBack;
        this.$vwidth = vwidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope items = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Change flags: bits 4/2 for the item scope, 32/16 for the index
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index works the same way with mask 48: 32 when composer.changed reports a change,
        // 16 when not.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The call is skipped only when bits 2, 16 and 128 are set and bit 1 is clear. Bit 128 can
        // only come from the caller's changed. For example, changed 128 with nothing new gives
        // dirty 128|2|16 = 146, and the call is skipped. A changed scope gives 128|4|16 = 148,
        // which masks to 144, so the call runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The index is used without a check, so it must lie within $items, or get throws
            // IndexOutOfBoundsException.
            MenuItem menuItem = (MenuItem) this.$items.get(index);
            // This group is closed by composer.endReplaceGroup() below, so keep the two paired.
            composer.startReplaceGroup(228812078);
            kotlin.jvm.functions.Function0 onBack = this.$onBack;
            boolean onBackChanged = composer.changed(onBack);
            Object remembered = composer.rememberedValue();
            // Remembered click action, recreated when the callback changes
            if (onBackChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new InvokeThenSetFalse(onBack, this.$vwidth, 0);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            // The flags value 8 is a constant and is not derived from dirty.
            ScreenComposables.ListItem(menuItem, this.$url, this.$title, this.$content, this.$isEnabled, this.$activity, onClick, composer, 8);
            composer.endReplaceGroup();
        } else {
            // When the call is skipped, the remembered click action and the ListItem output from
            // the previous run stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
