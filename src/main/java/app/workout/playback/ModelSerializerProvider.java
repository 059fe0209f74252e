/*
 * Returns ModelSerializer.INSTANCE, typed as a plain KSerializer, from serializer().
 */
package app.workout.playback;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerProvider {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
