package app.food;

import app.route.bridge.PathRenderer;

/**
 * Returns the shared FoodRecognizeResultSerializer singleton rather than creating one per call.
 */
public final class Part2Holder {
    public final PathRenderer serializer() {
        return FoodRecognizeResultSerializer.INSTANCE;
    }
}
