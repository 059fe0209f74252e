package app.food;

import app.route.bridge.PathRenderer;

public final class ItemSerializerCompanion {
    /**
     * Always returns the same shared serializer instance.
     */
    public final PathRenderer serializer() {
        return LowConfidenceResultSerializer.INSTANCE;
    }
}
