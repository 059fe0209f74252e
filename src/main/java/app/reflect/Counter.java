/*
 * The static increment reads getCount and writes one more through setCount, so a count of 4
 * becomes 5.
 */
package app.reflect;

public abstract class Counter {

    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract Object currentValue();
    public abstract void setCount(int count);
    public abstract int getCount();
}
