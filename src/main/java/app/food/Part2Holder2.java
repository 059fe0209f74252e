package app.food;

import app.route.bridge.PathRenderer;

/**
 * Returns the shared NutrientsSerializer singleton rather than creating one per call.
 */
public final class Part2Holder2 {
    public final PathRenderer serializer() {
        return NutrientsSerializer.INSTANCE;
    }
}
