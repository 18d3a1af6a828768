/*
 * Returns the static Serializer61.INSTANCE from serializer(), typed as a KSerializer.
 */
package app.config;

public final class SerializerCompanion61 {

    public final kotlinx.serialization.KSerializer serializer() {
        return Serializer61.INSTANCE;
    }
}
