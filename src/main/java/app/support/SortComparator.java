/*
 * Implements one Comparator whose branch is selected by the constructor's int, casting both
 * arguments to the type that branch expects.
 */
package app.support;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.SortableItem;

// Variant 0 sorts devices by descending signal strength, 1 in natural order, others by sort key.
public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object t, Object t2) {
        switch (this.variant) {
            case 0:
                // The arguments are swapped so that higher rssi comes first: -40 sorts before -70.
                return ComparisonsKt.compareValues(((BleDevice) t2).rssi, ((BleDevice) t).rssi);
            case 1:
                return ((Comparable) t).compareTo((Comparable) t2);
            default:
                // compareValues treats null as smaller than any value, so items with a null
                // sortKey come first.
                return ComparisonsKt.compareValues(((SortableItem) t).sortKey, ((SortableItem) t2).sortKey);
        }
    }
}
