package app.food;

import app.route.bridge.PathRenderer;

/**
 * Returns the shared FoodEntrySerializer singleton rather than creating one per call.
 */
public final class Part1Holder {
    public final PathRenderer serializer() {
        return FoodEntrySerializer.INSTANCE;
    }
}
