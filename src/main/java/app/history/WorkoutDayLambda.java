/*
 * Restart block for one calendar day cell. It captures a date, two booleans, a list, a click
 * callback, a Calendar and a Modifier. It passes them unchanged to CalendarDayCell for class id 0,
 * or to MuscleCalendarDayCell for any other id. Both cells take the same parameter list, so one
 * constructor serves both kinds of calendar.
 */
package app.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkoutDayLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Date f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ List f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ Calendar f$5;
    public final /* synthetic */ Modifier f$6;
    /**
     * f$7 holds the changed flags from the original call.
     */
    public final /* synthetic */ int f$7;

    public /* synthetic */ WorkoutDayLambda(Date date, boolean z, boolean z2, List list, Function0 function0, Calendar calendar, Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = date;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = list;
        this.f$4 = function0;
        this.f$5 = calendar;
        this.f$6 = modifier;
        this.f$7 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The class id is final and set at construction, so an instance built with a nonzero id
        // always restarts as a muscle cell. Showing a different cell kind needs a new instance.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the flags change between capture and call: f$7 | 1 (for example, 16 becomes
                // 17), then updateChangedFlags. The seven captured values are passed in
                // constructor order.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1);
                HistoryScreenKt.CalendarDayCell(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1);
                HistoryScreenKt.MuscleCalendarDayCell(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
