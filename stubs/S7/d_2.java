// Stand-in for the Iconics FontAwesome "brands" Icon enum under its shrunk name (typeface AAR only): l = the glyph character.
package S7;

import app.icons.IIcon;
import app.icons.IconFont;

public enum d_2 implements IIcon {
    fab_android('\uf17b'),
    fab_apple('\uf179'),
    fab_facebook('\uf09a'),
    fab_whatsapp('\uf232');

    public final char l;

    d_2(char l) {
        this.l = l;
    }

    @Override
    public char getCharacter() {
        return l;
    }

    @Override
    public IconFont getFont() {
        return e_2.a;
    }
}
