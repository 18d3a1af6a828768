/*
 * Returns the static Serializer97.INSTANCE from serializer(), typed as a KSerializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion97 {

    public final KSerializer serializer() {
        return Serializer97.INSTANCE;
    }
}
