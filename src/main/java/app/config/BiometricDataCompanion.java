package app.config;

public final class BiometricDataCompanion {

    /**
     * Returns the shared INSTANCE field; it never builds a new serializer.
     */
    public final ed.KSerializer serializer() {
        return BiometricDataSerializer.INSTANCE;
    }
}
