/*
 * Describes an icon font: mapping prefix, font resource, typeface, and lookup by name.
 */
package app.icons;

import android.graphics.Typeface;

public interface IconFont {
    String getMappingPrefix();
    int getFontRes();
    Typeface getRawTypeface();
    IIcon getIcon(String name);
}
