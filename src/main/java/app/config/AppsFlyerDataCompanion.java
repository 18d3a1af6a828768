/*
 * Returns the static AppsFlyerDataSerializer.INSTANCE from serializer(), typed as a KSerializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class AppsFlyerDataCompanion {

    public final KSerializer serializer() {
        return AppsFlyerDataSerializer.INSTANCE;
    }
}
