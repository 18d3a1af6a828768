/*
 * Returns the static LogoConfigSerializer.INSTANCE from serializer(), typed as a KSerializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LogoConfigCompanion {

    public final KSerializer serializer() {
        return LogoConfigSerializer.INSTANCE;
    }
}
