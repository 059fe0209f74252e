/*
 * Predicate tied to a captured current time that is true for timestamps more than 60000 ms
 * earlier.
 */
package ui.workout;

import kotlin.jvm.functions.Function1;

/**
 * 判断时间戳是否比当前时间早一分钟以上
 */
public final class IsOlderThanMinuteFilter implements Function1<Long, Boolean> {
    public final long $nowMillis;

    public IsOlderThanMinuteFilter(long j) {
        this.$nowMillis = j;
    }

    @Override
    public final Boolean invoke(Long j) {
        // The check is strict: exactly 60000 ms ago gives false, and a future timestamp gives a
        // negative difference and false.
        return Boolean.valueOf(this.$nowMillis - j > 60000L);
    }
}
