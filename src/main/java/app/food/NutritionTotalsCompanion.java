package app.food;

import app.route.bridge.PathRenderer;

public final class NutritionTotalsCompanion {
    public final PathRenderer serializer() {
        return NutritionTotalsSerializer.INSTANCE;
    }
}
