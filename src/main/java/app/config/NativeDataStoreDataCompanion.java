/*
 * Returns the static NativeDataStoreDataSerializer.INSTANCE from serializer(), typed as a
 * KSerializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class NativeDataStoreDataCompanion {

    public final KSerializer serializer() {
        return NativeDataStoreDataSerializer.INSTANCE;
    }
}
