/*
 * Recompose-scope block that stores the arguments of one ScreenComposables.ItemDetail call and
 * makes that call again when given a Composer. The second invoke argument is not read, and the
 * result is always Unit.INSTANCE.
 */
package app.compose.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import model.MenuItem;

import kotlin.Unit;

import screens.ScreenComposables;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final String $content;
    public final MenuItem $menuState;
    public final boolean $isEnabled;
    public final int $$changed;
    public final String $title;

    public ScreenLambda(MenuItem menuState, String content, String title, boolean isEnabled, int changed) {
        this.$menuState = menuState;
        this.$content = content;
        this.$title = title;
        this.$isEnabled = isEnabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored flags before updateChangedFlags, just as ConfigScreenLambda
        // does.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ScreenComposables.ItemDetail(this.$menuState, this.$content, this.$title, this.$isEnabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
