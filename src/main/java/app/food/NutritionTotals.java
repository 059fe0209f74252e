/*
 * Immutable record of kcal, protein, fat and carbs as doubles, with value equality, a matching
 * hash and a readable toString. Its serializer is reached through Companion.
 */
package app.food;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NutritionTotals {
    public static final NutritionTotalsCompanion Companion = new NutritionTotalsCompanion();
    public final double carbs;
    public final double fat;
    public final double kcal;
    public final double protein;

    // Bit i of the mask says whether the i-th value was supplied; missing ones default to 0.
    public NutritionTotals(int i, double d, double d2, double d3, double d4) {
        // Example: mask 5 (binary 0101) keeps kcal from d and fat from d3, and sets protein and
        // carbs to 0.
        if ((i & 1) == 0) {
            this.kcal = 0.0d;
        } else {
            this.kcal = d;
        }
        if ((i & 2) == 0) {
            this.protein = 0.0d;
        } else {
            this.protein = d2;
        }
        if ((i & 4) == 0) {
            this.fat = 0.0d;
        } else {
            this.fat = d3;
        }
        if ((i & 8) == 0) {
            this.carbs = 0.0d;
        } else {
            this.carbs = d4;
        }
    }

    /**
     * All four totals are zero, the same result as the mask constructor with mask 0.
     */
    public NutritionTotals() {
        this(0.0d, 0.0d, 0.0d, 0.0d);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NutritionTotals)) {
            return false;
        }
        NutritionTotals nutritionTotals = (NutritionTotals) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // hashCode uses Double.hashCode, so it agrees with this rule.
        return Double.compare(this.kcal, nutritionTotals.kcal) == 0 && Double.compare(this.protein, nutritionTotals.protein) == 0 && Double.compare(this.fat, nutritionTotals.fat) == 0 && Double.compare(this.carbs, nutritionTotals.carbs) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds kcal, protein, fat and carbs, in that order, with multiplier 31.
        return Double.hashCode(this.carbs) + (Double.hashCode(this.fat) + (Double.hashCode(this.protein) + Double.hashCode(this.kcal) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "NutritionTotals(kcal=" + this.kcal + ", protein=" + this.protein + ", fat=" + this.fat + ", carbs=" + this.carbs + ")";
    }

    /**
     * Arguments run kcal, protein, fat, carbs, which is not the order the fields are declared in.
     */
    public NutritionTotals(double d, double d2, double d3, double d4) {
        this.kcal = d;
        this.protein = d2;
        this.fat = d3;
        this.carbs = d4;
    }
}
