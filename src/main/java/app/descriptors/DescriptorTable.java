/*
 * Builds fifteen public Descriptor constants, descriptorA through descriptorO, each by passing one
 * shared base and a matching group of five DescriptorValues entries to Descriptor.copy. Every call
 * also passes the same trailing null and 16645977. A static block then makes fifteen more copy
 * calls from the extra1 to extra15 value groups without keeping their results. The JVM runs all
 * thirty calls once, top to bottom, when the class is first initialized, so the field values are
 * fixed from then on.
 */
package app.descriptors;

import core.Descriptor;

/**
 * Being abstract with only static members, the class is never instantiated and works as a holder
 * of constants. The first read of any field, such as DescriptorTable.descriptorA, triggers
 * initialization of the whole class. That runs every copy call below, including those in the
 * static block, before the read returns.
 */
public abstract class DescriptorTable {
    /**
     * Descriptor.copy takes eight arguments here in a fixed order: the shared base, then the
     * primary value, mode, source, option and secondary value, then null and the number. Every
     * field below keeps this order and changes only the letter prefix of the five DescriptorValues
     * fields.
     */
    public static final Descriptor descriptorA = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.aPrimaryValue,
            DescriptorValues.aMode,
            DescriptorValues.aSource,
            DescriptorValues.aOption,
            DescriptorValues.aSecondaryValue,
            null, 16645977
    );
    /**
     * Static field initializers run in textual order. descriptorB is therefore built only after
     * descriptorA has been assigned, and any field read before its own initializer has run would
     * still be null.
     */
    public static final Descriptor descriptorB = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.bPrimaryValue,
            DescriptorValues.bMode,
            DescriptorValues.bSource,
            DescriptorValues.bOption,
            DescriptorValues.bSecondaryValue,
            null, 16645977
    );
    public static final Descriptor descriptorC = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.cPrimaryValue,
            DescriptorValues.cMode,
            DescriptorValues.cSource,
            DescriptorValues.cOption,
            DescriptorValues.cSecondaryValue,
            null, 16645977
    );
    /**
     * The letter in the field name matches the prefix of all five value arguments, so descriptorD
     * reads dPrimaryValue, dMode, dSource, dOption and dSecondaryValue. Adding a descriptor means
     * adding all five of its values to DescriptorValues.
     */
    public static final Descriptor descriptorD = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.dPrimaryValue,
            DescriptorValues.dMode,
            DescriptorValues.dSource,
            DescriptorValues.dOption,
            DescriptorValues.dSecondaryValue,
            null, 16645977
    );
    public static final Descriptor descriptorE = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.ePrimaryValue,
            DescriptorValues.eMode,
            DescriptorValues.eSource,
            DescriptorValues.eOption,
            DescriptorValues.eSecondaryValue,
            null, 16645977
    );
    /**
     * Reading DescriptorConstants.base and the DescriptorValues fields here can trigger
     * initialization of those classes the first time DescriptorTable itself is initialized.
     */
    public static final Descriptor descriptorF = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.fPrimaryValue,
            DescriptorValues.fMode,
            DescriptorValues.fSource,
            DescriptorValues.fOption,
            DescriptorValues.fSecondaryValue,
            null, 16645977
    );
    public static final Descriptor descriptorG = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.gPrimaryValue,
            DescriptorValues.gMode,
            DescriptorValues.gSource,
            DescriptorValues.gOption,
            DescriptorValues.gSecondaryValue,
            null, 16645977
    );
    /**
     * If copy throws while this class is being initialized, the JVM wraps the exception in
     * ExceptionInInitializerError. Later uses of DescriptorTable in the same class loader then
     * fail with NoClassDefFoundError instead of retrying.
     */
    public static final Descriptor descriptorH = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.hPrimaryValue,
            DescriptorValues.hMode,
            DescriptorValues.hSource,
            DescriptorValues.hOption,
            DescriptorValues.hSecondaryValue,
            null, 16645977
    );
    public static final Descriptor descriptorI = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.iPrimaryValue,
            DescriptorValues.iMode,
            DescriptorValues.iSource,
            DescriptorValues.iOption,
            DescriptorValues.iSecondaryValue,
            null, 16645977
    );
    public static final Descriptor descriptorJ = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.jPrimaryValue,
            DescriptorValues.jMode,
            DescriptorValues.jSource,
            DescriptorValues.jOption,
            DescriptorValues.jSecondaryValue,
            null, 16645977
    );
    /**
     * The final modifier stops these references from being reassigned after initialization. It
     * says nothing about whether the Descriptor objects they point to can change.
     */
    public static final Descriptor descriptorK = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.kPrimaryValue,
            DescriptorValues.kMode,
            DescriptorValues.kSource,
            DescriptorValues.kOption,
            DescriptorValues.kSecondaryValue,
            null, 16645977
    );
    public static final Descriptor descriptorL = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.lPrimaryValue,
            DescriptorValues.lMode,
            DescriptorValues.lSource,
            DescriptorValues.lOption,
            DescriptorValues.lSecondaryValue,
            null, 16645977
    );
    public static final Descriptor descriptorM = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.mPrimaryValue,
            DescriptorValues.mMode,
            DescriptorValues.mSource,
            DescriptorValues.mOption,
            DescriptorValues.mSecondaryValue,
            null, 16645977
    );
    public static final Descriptor descriptorN = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.nPrimaryValue,
            DescriptorValues.nMode,
            DescriptorValues.nSource,
            DescriptorValues.nOption,
            DescriptorValues.nSecondaryValue,
            null, 16645977
    );
    /**
     * descriptorO is the last stored field. It is fully assigned before the static block below
     * begins, because field initializers and static blocks share one top-to-bottom sequence.
     */
    public static final Descriptor descriptorO = Descriptor.copy(
            DescriptorConstants.base,
            DescriptorValues.oPrimaryValue,
            DescriptorValues.oMode,
            DescriptorValues.oSource,
            DescriptorValues.oOption,
            DescriptorValues.oSecondaryValue,
            null, 16645977
    );

    static {
        // These results are built but not stored.
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra1PrimaryValue,
                DescriptorValues.extra1Mode,
                DescriptorValues.extra1Source,
                DescriptorValues.extra1Option,
                DescriptorValues.extra1SecondaryValue,
                null, 16645977
        );
        // Each call in this block still evaluates its six field arguments and runs Descriptor.copy
        // during class initialization. It therefore adds to the cost of first touching the class
        // and can throw exactly as the field initializers can.
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra2PrimaryValue,
                DescriptorValues.extra2Mode,
                DescriptorValues.extra2Source,
                DescriptorValues.extra2Option,
                DescriptorValues.extra2SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra3PrimaryValue,
                DescriptorValues.extra3Mode,
                DescriptorValues.extra3Source,
                DescriptorValues.extra3Option,
                DescriptorValues.extra3SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra4PrimaryValue,
                DescriptorValues.extra4Mode,
                DescriptorValues.extra4Source,
                DescriptorValues.extra4Option,
                DescriptorValues.extra4SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra5PrimaryValue,
                DescriptorValues.extra5Mode,
                DescriptorValues.extra5Source,
                DescriptorValues.extra5Option,
                DescriptorValues.extra5SecondaryValue,
                null, 16645977
        );
        // These calls use numbered prefixes instead of letters, so extra6 reads
        // extra6PrimaryValue, extra6Mode, extra6Source, extra6Option and extra6SecondaryValue.
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra6PrimaryValue,
                DescriptorValues.extra6Mode,
                DescriptorValues.extra6Source,
                DescriptorValues.extra6Option,
                DescriptorValues.extra6SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra7PrimaryValue,
                DescriptorValues.extra7Mode,
                DescriptorValues.extra7Source,
                DescriptorValues.extra7Option,
                DescriptorValues.extra7SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra8PrimaryValue,
                DescriptorValues.extra8Mode,
                DescriptorValues.extra8Source,
                DescriptorValues.extra8Option,
                DescriptorValues.extra8SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra9PrimaryValue,
                DescriptorValues.extra9Mode,
                DescriptorValues.extra9Source,
                DescriptorValues.extra9Option,
                DescriptorValues.extra9SecondaryValue,
                null, 16645977
        );
        // The same null and 16645977 trailing arguments as the stored fields are passed here.
        // Changing either in one place and not the others would make these calls differ from the
        // fields above.
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra10PrimaryValue,
                DescriptorValues.extra10Mode,
                DescriptorValues.extra10Source,
                DescriptorValues.extra10Option,
                DescriptorValues.extra10SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra11PrimaryValue,
                DescriptorValues.extra11Mode,
                DescriptorValues.extra11Source,
                DescriptorValues.extra11Option,
                DescriptorValues.extra11SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra12PrimaryValue,
                DescriptorValues.extra12Mode,
                DescriptorValues.extra12Source,
                DescriptorValues.extra12Option,
                DescriptorValues.extra12SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra13PrimaryValue,
                DescriptorValues.extra13Mode,
                DescriptorValues.extra13Source,
                DescriptorValues.extra13Option,
                DescriptorValues.extra13SecondaryValue,
                null, 16645977
        );
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra14PrimaryValue,
                DescriptorValues.extra14Mode,
                DescriptorValues.extra14Source,
                DescriptorValues.extra14Option,
                DescriptorValues.extra14SecondaryValue,
                null, 16645977
        );
        // Class initialization completes only after this last call returns. Until then no other
        // thread can observe DescriptorTable's fields, because the JVM blocks them on the class
        // initialization lock.
        Descriptor.copy(
                DescriptorConstants.base,
                DescriptorValues.extra15PrimaryValue,
                DescriptorValues.extra15Mode,
                DescriptorValues.extra15Source,
                DescriptorValues.extra15Option,
                DescriptorValues.extra15SecondaryValue,
                null, 16645977
        );
    }
}
