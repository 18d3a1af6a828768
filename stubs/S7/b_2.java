// Stand-in for the Iconics FontAwesome "regular" Icon enum under its shrunk name (typeface AAR only): l = the glyph character.
package S7;

import app.icons.IIcon;
import app.icons.IconFont;

public enum b_2 implements IIcon {
    faw_bell('\uf0f3'),
    faw_envelope('\uf0e0'),
    faw_heart('\uf004'),
    faw_user('\uf007');

    public final char l;

    b_2(char l) {
        this.l = l;
    }

    @Override
    public char getCharacter() {
        return l;
    }

    @Override
    public IconFont getFont() {
        return c_2.a;
    }
}
