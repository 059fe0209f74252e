/*
 * Reached through NutritionTotals.Companion; returns the NutritionTotalsSerializer singleton as a
 * KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class NutritionTotalsCompanion {
    public final KSerializer serializer() {
        return NutritionTotalsSerializer.INSTANCE;
    }
}
