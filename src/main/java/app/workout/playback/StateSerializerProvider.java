/*
 * Returns StateSerializer.INSTANCE, typed as a plain KSerializer, from serializer().
 */
package app.workout.playback;

import kotlinx.serialization.KSerializer;

public final class StateSerializerProvider {
    public final KSerializer serializer() {
        return StateSerializer.INSTANCE;
    }
}
