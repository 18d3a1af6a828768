package app.compose.main;

import Z.G_2;
import Z.Z_2;

import java.util.ArrayList;

import model.MenuItem;

import kotlin.Unit;

import screens.ScreenComposables;

public final class ListItemContent implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function2 $activity;
    public final boolean $isEnabled;
    public final ArrayList $items;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final Z_2 $vwidth;
    public final String $url;
    public final String $title;
    public final String $content;

    public ListItemContent(ArrayList items, String url, String title, String content, boolean isEnabled, kotlin.jvm.functions.Function2 activity, kotlin.jvm.functions.Function0 onBack, Z_2 vwidth) {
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
        M.i_2 items = (M.i_2) obj;
        int index = ((Number) obj2).intValue();
        G_2 composer = (G_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Change flags: bits 4/2 for the item scope, 32/16 for the index
        int dirty;
        // The item scope is only probed when both of its bits (mask 6) are clear. Otherwise the
        // caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.f(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index works the same way with mask 48: 32 when composer.d reports a change, 16 when
        // not.
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // Mask 147 is 128+16+2+1. The test is false only when bits 2, 16 and 128 are set and bit 1
        // is clear.
        if (composer.S(dirty & 1, (dirty & 147) != 146)) {
            // The index must lie inside $items, otherwise ArrayList.get throws.
            MenuItem menuItem = (MenuItem) this.$items.get(index);
            // This group is closed by composer.p(false) below, so keep the two paired.
            composer.a0(228812078);
            kotlin.jvm.functions.Function0 onBack = this.$onBack;
            boolean onBackChanged = composer.f(onBack);
            Object remembered = composer.P();
            // Remembered click action, recreated when the callback changes
            if (onBackChanged || remembered == Z.k_2.a) {
                remembered = new InvokeThenSetFalse(onBack, this.$vwidth, 0);
                composer.l0(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            ScreenComposables.ListItem(menuItem, this.$url, this.$title, this.$content, this.$isEnabled, this.$activity, onClick, composer, 8);
            composer.p(false);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
