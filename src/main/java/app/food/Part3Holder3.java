package app.food;

import app.route.bridge.PathRenderer;

/**
 * Returns the shared RecognizeRequestSerializer singleton rather than creating one per call.
 */
public final class Part3Holder3 {
    public final PathRenderer serializer() {
        return RecognizeRequestSerializer.INSTANCE;
    }
}
