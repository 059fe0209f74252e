package app.food;

import app.route.bridge.PathRenderer;

/**
 * Returns the shared CommitUploadRequestSerializer singleton rather than creating one per call.
 */
public final class Part0Holder {
    public final PathRenderer serializer() {
        return CommitUploadRequestSerializer.INSTANCE;
    }
}
