// Stand-in for the Iconics FontAwesome "regular" typeface object under its shrunk name (typeface AAR only); its character map is ValueFactory(13).
package S7;

import android.graphics.Typeface;
import app.config.ValueFactory;
import app.icons.IIcon;
import app.icons.IconFont;
import java.util.Map;

public final class c_2 implements IconFont {
    public static final c_2 a = new c_2();

    @Override
    public String getMappingPrefix() {
        return "faw";
    }

    @Override
    public int getFontRes() {
        return 0;
    }

    @Override
    public Typeface getRawTypeface() {
        return Typeface.DEFAULT;
    }

    @Override
    @SuppressWarnings("unchecked")
    public IIcon getIcon(String name) {
        return ((Map<String, Character>) new ValueFactory(13).invoke()).containsKey(name) ? b_2.valueOf(name) : null;
    }
}
