// Stand-in for material3 DefaultTextStyle (material3 AAR only): the base every typography token style is copied from.
package app.descriptors;

import core.Descriptor;
import core.FontFamily;
import core.FontWeight;

public final class DescriptorConstants {
    public static final Descriptor base = new Descriptor(DescriptorValues.UNSPECIFIED, FontWeight.NORMAL, FontFamily.SANS_SERIF,
            DescriptorValues.UNSPECIFIED, DescriptorValues.UNSPECIFIED);
}
