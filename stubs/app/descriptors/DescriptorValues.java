// Stand-in for material3 TypeScaleTokens (material3 AAR only): one plain text size, spacing and line height for all 30 styles a..o and extra1..extra15.
package app.descriptors;

import core.FontFamily;
import core.FontWeight;

public final class DescriptorValues {
    /**
     * Zero here, while Compose's TextUnit.Unspecified keeps a NaN value in its low bits, so the
     * two raw longs differ.
     */
    public static final long UNSPECIFIED = 0L;

    /**
     * TypeScaleTokens sets size, line height, tracking and weight per style, so text laid out with
     * these values measures differently from text laid out with the library's.
     */
    public static final long aPrimaryValue = sp(14f), aOption = sp(0f), aSecondaryValue = sp(20f); public static final FontWeight aMode = FontWeight.NORMAL; public static final FontFamily aSource = FontFamily.SANS_SERIF;
    public static final long bPrimaryValue = sp(14f), bOption = sp(0f), bSecondaryValue = sp(20f); public static final FontWeight bMode = FontWeight.NORMAL; public static final FontFamily bSource = FontFamily.SANS_SERIF;
    public static final long cPrimaryValue = sp(14f), cOption = sp(0f), cSecondaryValue = sp(20f); public static final FontWeight cMode = FontWeight.NORMAL; public static final FontFamily cSource = FontFamily.SANS_SERIF;
    public static final long dPrimaryValue = sp(14f), dOption = sp(0f), dSecondaryValue = sp(20f); public static final FontWeight dMode = FontWeight.NORMAL; public static final FontFamily dSource = FontFamily.SANS_SERIF;
    public static final long ePrimaryValue = sp(14f), eOption = sp(0f), eSecondaryValue = sp(20f); public static final FontWeight eMode = FontWeight.NORMAL; public static final FontFamily eSource = FontFamily.SANS_SERIF;
    public static final long fPrimaryValue = sp(14f), fOption = sp(0f), fSecondaryValue = sp(20f); public static final FontWeight fMode = FontWeight.NORMAL; public static final FontFamily fSource = FontFamily.SANS_SERIF;
    public static final long gPrimaryValue = sp(14f), gOption = sp(0f), gSecondaryValue = sp(20f); public static final FontWeight gMode = FontWeight.NORMAL; public static final FontFamily gSource = FontFamily.SANS_SERIF;
    public static final long hPrimaryValue = sp(14f), hOption = sp(0f), hSecondaryValue = sp(20f); public static final FontWeight hMode = FontWeight.NORMAL; public static final FontFamily hSource = FontFamily.SANS_SERIF;
    public static final long iPrimaryValue = sp(14f), iOption = sp(0f), iSecondaryValue = sp(20f); public static final FontWeight iMode = FontWeight.NORMAL; public static final FontFamily iSource = FontFamily.SANS_SERIF;
    public static final long jPrimaryValue = sp(14f), jOption = sp(0f), jSecondaryValue = sp(20f); public static final FontWeight jMode = FontWeight.NORMAL; public static final FontFamily jSource = FontFamily.SANS_SERIF;
    public static final long kPrimaryValue = sp(14f), kOption = sp(0f), kSecondaryValue = sp(20f); public static final FontWeight kMode = FontWeight.NORMAL; public static final FontFamily kSource = FontFamily.SANS_SERIF;
    public static final long lPrimaryValue = sp(14f), lOption = sp(0f), lSecondaryValue = sp(20f); public static final FontWeight lMode = FontWeight.NORMAL; public static final FontFamily lSource = FontFamily.SANS_SERIF;
    public static final long mPrimaryValue = sp(14f), mOption = sp(0f), mSecondaryValue = sp(20f); public static final FontWeight mMode = FontWeight.NORMAL; public static final FontFamily mSource = FontFamily.SANS_SERIF;
    public static final long nPrimaryValue = sp(14f), nOption = sp(0f), nSecondaryValue = sp(20f); public static final FontWeight nMode = FontWeight.NORMAL; public static final FontFamily nSource = FontFamily.SANS_SERIF;
    public static final long oPrimaryValue = sp(14f), oOption = sp(0f), oSecondaryValue = sp(20f); public static final FontWeight oMode = FontWeight.NORMAL; public static final FontFamily oSource = FontFamily.SANS_SERIF;
    public static final long extra1PrimaryValue = sp(14f), extra1Option = sp(0f), extra1SecondaryValue = sp(20f); public static final FontWeight extra1Mode = FontWeight.NORMAL; public static final FontFamily extra1Source = FontFamily.SANS_SERIF;
    public static final long extra2PrimaryValue = sp(14f), extra2Option = sp(0f), extra2SecondaryValue = sp(20f); public static final FontWeight extra2Mode = FontWeight.NORMAL; public static final FontFamily extra2Source = FontFamily.SANS_SERIF;
    public static final long extra3PrimaryValue = sp(14f), extra3Option = sp(0f), extra3SecondaryValue = sp(20f); public static final FontWeight extra3Mode = FontWeight.NORMAL; public static final FontFamily extra3Source = FontFamily.SANS_SERIF;
    public static final long extra4PrimaryValue = sp(14f), extra4Option = sp(0f), extra4SecondaryValue = sp(20f); public static final FontWeight extra4Mode = FontWeight.NORMAL; public static final FontFamily extra4Source = FontFamily.SANS_SERIF;
    public static final long extra5PrimaryValue = sp(14f), extra5Option = sp(0f), extra5SecondaryValue = sp(20f); public static final FontWeight extra5Mode = FontWeight.NORMAL; public static final FontFamily extra5Source = FontFamily.SANS_SERIF;
    public static final long extra6PrimaryValue = sp(14f), extra6Option = sp(0f), extra6SecondaryValue = sp(20f); public static final FontWeight extra6Mode = FontWeight.NORMAL; public static final FontFamily extra6Source = FontFamily.SANS_SERIF;
    public static final long extra7PrimaryValue = sp(14f), extra7Option = sp(0f), extra7SecondaryValue = sp(20f); public static final FontWeight extra7Mode = FontWeight.NORMAL; public static final FontFamily extra7Source = FontFamily.SANS_SERIF;
    public static final long extra8PrimaryValue = sp(14f), extra8Option = sp(0f), extra8SecondaryValue = sp(20f); public static final FontWeight extra8Mode = FontWeight.NORMAL; public static final FontFamily extra8Source = FontFamily.SANS_SERIF;
    public static final long extra9PrimaryValue = sp(14f), extra9Option = sp(0f), extra9SecondaryValue = sp(20f); public static final FontWeight extra9Mode = FontWeight.NORMAL; public static final FontFamily extra9Source = FontFamily.SANS_SERIF;
    public static final long extra10PrimaryValue = sp(14f), extra10Option = sp(0f), extra10SecondaryValue = sp(20f); public static final FontWeight extra10Mode = FontWeight.NORMAL; public static final FontFamily extra10Source = FontFamily.SANS_SERIF;
    public static final long extra11PrimaryValue = sp(14f), extra11Option = sp(0f), extra11SecondaryValue = sp(20f); public static final FontWeight extra11Mode = FontWeight.NORMAL; public static final FontFamily extra11Source = FontFamily.SANS_SERIF;
    public static final long extra12PrimaryValue = sp(14f), extra12Option = sp(0f), extra12SecondaryValue = sp(20f); public static final FontWeight extra12Mode = FontWeight.NORMAL; public static final FontFamily extra12Source = FontFamily.SANS_SERIF;
    public static final long extra13PrimaryValue = sp(14f), extra13Option = sp(0f), extra13SecondaryValue = sp(20f); public static final FontWeight extra13Mode = FontWeight.NORMAL; public static final FontFamily extra13Source = FontFamily.SANS_SERIF;
    public static final long extra14PrimaryValue = sp(14f), extra14Option = sp(0f), extra14SecondaryValue = sp(20f); public static final FontWeight extra14Mode = FontWeight.NORMAL; public static final FontFamily extra14Source = FontFamily.SANS_SERIF;
    public static final long extra15PrimaryValue = sp(14f), extra15Option = sp(0f), extra15SecondaryValue = sp(20f); public static final FontWeight extra15Mode = FontWeight.NORMAL; public static final FontFamily extra15Source = FontFamily.SANS_SERIF;

    // A TextUnit in sp: the unit type in the high 32 bits, the float bits in the low 32.
    private static long sp(float value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
