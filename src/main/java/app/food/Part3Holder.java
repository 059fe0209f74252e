package app.food;

import app.route.bridge.PathRenderer;

/**
 * Returns the shared PrepareUploadRequestSerializer singleton rather than creating one per call.
 */
public final class Part3Holder {
    public final PathRenderer serializer() {
        return PrepareUploadRequestSerializer.INSTANCE;
    }
}
