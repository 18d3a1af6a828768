// Stand-in for Compose ui-text FontFamily (ui AAR only): a generic family by name.
package core;

public final class FontFamily {
    public static final FontFamily SANS_SERIF = new FontFamily("sans-serif");

    public final String name;

    public FontFamily(String name) {
        this.name = name;
    }
}
