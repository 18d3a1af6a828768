/*
 * Returns the static LoaderConfigSerializer.INSTANCE from serializer(), typed as a KSerializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LoaderConfigCompanion {

    public final KSerializer serializer() {
        return LoaderConfigSerializer.INSTANCE;
    }
}
