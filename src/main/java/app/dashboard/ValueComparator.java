/*
 * Orders GridItem values by ascending position using compareValues; any argument that is not a
 * GridItem fails the cast.
 */
package app.dashboard;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((GridItem) first).position, ((GridItem) second).position);
    }
}
