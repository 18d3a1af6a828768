/*
 * Returns the static Serializer88.INSTANCE from serializer(), typed as a KSerializer.
 */
package app.config;

public final class SerializerCompanion88 {

    public final kotlinx.serialization.KSerializer serializer() {
        return Serializer88.INSTANCE;
    }
}
