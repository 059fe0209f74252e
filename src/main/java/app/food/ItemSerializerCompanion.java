/*
 * Companion accessor returning the LowConfidenceResultSerializer singleton as a KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerCompanion {
    public final KSerializer serializer() {
        return LowConfidenceResultSerializer.INSTANCE;
    }
}
