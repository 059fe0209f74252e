package app.food;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared PrepareUploadResponseSerializer singleton rather than creating one per call.
 */
public final class Part3Holder2 {
    public final KSerializer serializer() {
        return PrepareUploadResponseSerializer.INSTANCE;
    }
}
