/*
 * Returns the static BiometricDataSerializer.INSTANCE from serializer(), typed as a KSerializer.
 */
package app.config;

public final class BiometricDataCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return BiometricDataSerializer.INSTANCE;
    }
}
