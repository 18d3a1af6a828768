// Stand-in for the Iconics FontAwesome "brands" typeface object under its shrunk name (typeface AAR only); its character map is ValueFactory(15).
package S7;

import android.graphics.Typeface;
import app.config.ValueFactory;
import app.icons.IIcon;
import app.icons.IconFont;
import java.util.Map;

public final class e_2 implements IconFont {
    public static final e_2 a = new e_2();

    @Override
    public String getMappingPrefix() {
        return "fab";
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
        return ((Map<String, Character>) new ValueFactory(15).invoke()).containsKey(name) ? d_2.valueOf(name) : null;
    }
}
