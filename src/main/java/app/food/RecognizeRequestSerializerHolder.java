/*
 * serializer() returns RecognizeRequestSerializer.INSTANCE, typed as a kotlinx KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class RecognizeRequestSerializerHolder {
    public final KSerializer serializer() {
        return RecognizeRequestSerializer.INSTANCE;
    }
}
