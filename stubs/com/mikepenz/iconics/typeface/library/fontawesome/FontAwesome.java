// Stand-in for Iconics com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome (typeface AAR only): a() lists the fonts it bundles.
package com.mikepenz.iconics.typeface.library.fontawesome;

import app.icons.IconFont;
import java.util.Arrays;
import java.util.List;

public final class FontAwesome {
    public static final FontAwesome INSTANCE = new FontAwesome();

    public static List<IconFont> a() {
        return Arrays.asList(S7.c_2.a, S7.e_2.a);
    }
}
