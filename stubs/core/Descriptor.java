// Stand-in for Compose ui-text TextStyle (ui AAR only): copy is TextStyle.copy$default with the shrinker's folded arguments (sizes are packed TextUnit longs).
package core;

public final class Descriptor {
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final long lineHeight;

    public Descriptor(long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, long lineHeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }

    // The mask marks the parameters left at their defaults; here every one that is passed is taken, the rest come from base.
    public static Descriptor copy(Descriptor base, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, long lineHeight, Object unused, int mask) {
        return new Descriptor(fontSize, fontWeight != null ? fontWeight : base.fontWeight,
                fontFamily != null ? fontFamily : base.fontFamily, letterSpacing, lineHeight);
    }
}
