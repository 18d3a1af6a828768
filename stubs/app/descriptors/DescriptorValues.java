// Stand-in for material3 TypeScaleTokens (material3 AAR only): the 15 baseline styles a..o (Body, Display, Headline, Label, Title x Large, Medium, Small) and their emphasized forms extra1..extra15.
package app.descriptors;

import core.FontFamily;
import core.FontWeight;

public final class DescriptorValues {
    public static final long UNSPECIFIED = 0L;

    public static final long aPrimaryValue = sp(16f), aOption = sp(0.5f), aSecondaryValue = sp(24f); public static final FontWeight aMode = FontWeight.NORMAL; public static final FontFamily aSource = FontFamily.SANS_SERIF;
    public static final long bPrimaryValue = sp(14f), bOption = sp(0.25f), bSecondaryValue = sp(20f); public static final FontWeight bMode = FontWeight.NORMAL; public static final FontFamily bSource = FontFamily.SANS_SERIF;
    public static final long cPrimaryValue = sp(12f), cOption = sp(0.4f), cSecondaryValue = sp(16f); public static final FontWeight cMode = FontWeight.NORMAL; public static final FontFamily cSource = FontFamily.SANS_SERIF;
    public static final long dPrimaryValue = sp(57f), dOption = sp(-0.25f), dSecondaryValue = sp(64f); public static final FontWeight dMode = FontWeight.NORMAL; public static final FontFamily dSource = FontFamily.SANS_SERIF;
    public static final long ePrimaryValue = sp(45f), eOption = sp(0f), eSecondaryValue = sp(52f); public static final FontWeight eMode = FontWeight.NORMAL; public static final FontFamily eSource = FontFamily.SANS_SERIF;
    public static final long fPrimaryValue = sp(36f), fOption = sp(0f), fSecondaryValue = sp(44f); public static final FontWeight fMode = FontWeight.NORMAL; public static final FontFamily fSource = FontFamily.SANS_SERIF;
    public static final long gPrimaryValue = sp(32f), gOption = sp(0f), gSecondaryValue = sp(40f); public static final FontWeight gMode = FontWeight.NORMAL; public static final FontFamily gSource = FontFamily.SANS_SERIF;
    public static final long hPrimaryValue = sp(28f), hOption = sp(0f), hSecondaryValue = sp(36f); public static final FontWeight hMode = FontWeight.NORMAL; public static final FontFamily hSource = FontFamily.SANS_SERIF;
    public static final long iPrimaryValue = sp(24f), iOption = sp(0f), iSecondaryValue = sp(32f); public static final FontWeight iMode = FontWeight.NORMAL; public static final FontFamily iSource = FontFamily.SANS_SERIF;
    public static final long jPrimaryValue = sp(14f), jOption = sp(0.1f), jSecondaryValue = sp(20f); public static final FontWeight jMode = FontWeight.MEDIUM; public static final FontFamily jSource = FontFamily.SANS_SERIF;
    public static final long kPrimaryValue = sp(12f), kOption = sp(0.5f), kSecondaryValue = sp(16f); public static final FontWeight kMode = FontWeight.MEDIUM; public static final FontFamily kSource = FontFamily.SANS_SERIF;
    public static final long lPrimaryValue = sp(11f), lOption = sp(0.5f), lSecondaryValue = sp(16f); public static final FontWeight lMode = FontWeight.MEDIUM; public static final FontFamily lSource = FontFamily.SANS_SERIF;
    public static final long mPrimaryValue = sp(22f), mOption = sp(0f), mSecondaryValue = sp(28f); public static final FontWeight mMode = FontWeight.NORMAL; public static final FontFamily mSource = FontFamily.SANS_SERIF;
    public static final long nPrimaryValue = sp(16f), nOption = sp(0.15f), nSecondaryValue = sp(24f); public static final FontWeight nMode = FontWeight.MEDIUM; public static final FontFamily nSource = FontFamily.SANS_SERIF;
    public static final long oPrimaryValue = sp(14f), oOption = sp(0.1f), oSecondaryValue = sp(20f); public static final FontWeight oMode = FontWeight.MEDIUM; public static final FontFamily oSource = FontFamily.SANS_SERIF;
    public static final long extra1PrimaryValue = sp(16f), extra1Option = sp(0.5f), extra1SecondaryValue = sp(24f); public static final FontWeight extra1Mode = FontWeight.MEDIUM; public static final FontFamily extra1Source = FontFamily.SANS_SERIF;
    public static final long extra2PrimaryValue = sp(14f), extra2Option = sp(0.25f), extra2SecondaryValue = sp(20f); public static final FontWeight extra2Mode = FontWeight.MEDIUM; public static final FontFamily extra2Source = FontFamily.SANS_SERIF;
    public static final long extra3PrimaryValue = sp(12f), extra3Option = sp(0.4f), extra3SecondaryValue = sp(16f); public static final FontWeight extra3Mode = FontWeight.MEDIUM; public static final FontFamily extra3Source = FontFamily.SANS_SERIF;
    public static final long extra4PrimaryValue = sp(57f), extra4Option = sp(-0.25f), extra4SecondaryValue = sp(64f); public static final FontWeight extra4Mode = FontWeight.MEDIUM; public static final FontFamily extra4Source = FontFamily.SANS_SERIF;
    public static final long extra5PrimaryValue = sp(45f), extra5Option = sp(0f), extra5SecondaryValue = sp(52f); public static final FontWeight extra5Mode = FontWeight.MEDIUM; public static final FontFamily extra5Source = FontFamily.SANS_SERIF;
    public static final long extra6PrimaryValue = sp(36f), extra6Option = sp(0f), extra6SecondaryValue = sp(44f); public static final FontWeight extra6Mode = FontWeight.MEDIUM; public static final FontFamily extra6Source = FontFamily.SANS_SERIF;
    public static final long extra7PrimaryValue = sp(32f), extra7Option = sp(0f), extra7SecondaryValue = sp(40f); public static final FontWeight extra7Mode = FontWeight.MEDIUM; public static final FontFamily extra7Source = FontFamily.SANS_SERIF;
    public static final long extra8PrimaryValue = sp(28f), extra8Option = sp(0f), extra8SecondaryValue = sp(36f); public static final FontWeight extra8Mode = FontWeight.MEDIUM; public static final FontFamily extra8Source = FontFamily.SANS_SERIF;
    public static final long extra9PrimaryValue = sp(24f), extra9Option = sp(0f), extra9SecondaryValue = sp(32f); public static final FontWeight extra9Mode = FontWeight.MEDIUM; public static final FontFamily extra9Source = FontFamily.SANS_SERIF;
    public static final long extra10PrimaryValue = sp(14f), extra10Option = sp(0.1f), extra10SecondaryValue = sp(20f); public static final FontWeight extra10Mode = FontWeight.BOLD; public static final FontFamily extra10Source = FontFamily.SANS_SERIF;
    public static final long extra11PrimaryValue = sp(12f), extra11Option = sp(0.5f), extra11SecondaryValue = sp(16f); public static final FontWeight extra11Mode = FontWeight.BOLD; public static final FontFamily extra11Source = FontFamily.SANS_SERIF;
    public static final long extra12PrimaryValue = sp(11f), extra12Option = sp(0.5f), extra12SecondaryValue = sp(16f); public static final FontWeight extra12Mode = FontWeight.BOLD; public static final FontFamily extra12Source = FontFamily.SANS_SERIF;
    public static final long extra13PrimaryValue = sp(22f), extra13Option = sp(0f), extra13SecondaryValue = sp(28f); public static final FontWeight extra13Mode = FontWeight.MEDIUM; public static final FontFamily extra13Source = FontFamily.SANS_SERIF;
    public static final long extra14PrimaryValue = sp(16f), extra14Option = sp(0.15f), extra14SecondaryValue = sp(24f); public static final FontWeight extra14Mode = FontWeight.BOLD; public static final FontFamily extra14Source = FontFamily.SANS_SERIF;
    public static final long extra15PrimaryValue = sp(14f), extra15Option = sp(0.1f), extra15SecondaryValue = sp(20f); public static final FontWeight extra15Mode = FontWeight.BOLD; public static final FontFamily extra15Source = FontFamily.SANS_SERIF;

    // A TextUnit in sp: the unit type in the high 32 bits, the float bits in the low 32.
    private static long sp(float value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
