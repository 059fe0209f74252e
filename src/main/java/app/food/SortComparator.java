/*
 * Orders items with the newest or largest first: classId 0 and any unlisted value compare
 * FoodEntry timestamps, and classId 1 compares numbers as longs. Every branch passes second before
 * first to compareValues, which reverses the natural order.
 */
package app.food;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int classId;

    public SortComparator(int classId) {
        this.classId = classId;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.classId) {
            case 0:
                // For timestamps 100 and 200, compareValues(200, 100) is positive, so the entry
                // with 200 sorts first.
                return ComparisonsKt.compareValues(((FoodEntry) second).timestamp, ((FoodEntry) first).timestamp);
            case 1:
                // Both values are widened to long, so an Integer 5 and a Long 5 compare as equal.
                return ComparisonsKt.compareValues(((Number) second).longValue(), ((Number) first).longValue());
            default:
                return ComparisonsKt.compareValues(((FoodEntry) second).timestamp, ((FoodEntry) first).timestamp);
        }
    }
}
