package app.food;

import app.route.bridge.PathRenderer;

/**
 * Returns the shared PrepareUploadResponseSerializer singleton rather than creating one per call.
 */
public final class Part3Holder2 {
    public final PathRenderer serializer() {
        return PrepareUploadResponseSerializer.INSTANCE;
    }
}
