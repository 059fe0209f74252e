/*
 * Lets Compose re-run the calendar grid. An instance holds every argument of
 * HistoryScreenKt.CalendarGrid plus a changed-flags integer. Each invoke passes the Composer it
 * receives back into CalendarGrid with those same values. The second invoke argument is cast to
 * Integer, but its value is not read.
 */
package app.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalendarPickerLambda implements Function2 {
    public final /* synthetic */ Date f$0;
    public final /* synthetic */ Date f$1;
    public final /* synthetic */ Set f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ Function1 f$4;
    public final /* synthetic */ Calendar f$5;
    public final /* synthetic */ CalendarMode f$6;
    public final /* synthetic */ Function1 f$7;
    /**
     * Holds the changed flags from the first call. It is kept apart from the eight values the grid
     * itself takes.
     */
    public final /* synthetic */ int f$8;

    public /* synthetic */ CalendarPickerLambda(Date date, Date date2, Set set, Function1 function1, Function1 function12, Calendar calendar, CalendarMode calendarMode, Function1 function13, int i) {
        this.f$0 = date;
        this.f$1 = date2;
        this.f$2 = set;
        this.f$3 = function1;
        this.f$4 = function12;
        this.f$5 = calendar;
        this.f$6 = calendarMode;
        this.f$7 = function13;
        this.f$8 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest changed bit so the re-run call counts as forced. For example,
        // captured flags of 6 become 7 before updateChangedFlags sees them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1);
        // Arguments are forwarded in capture order, f$0 through f$7. The constructor's parameter
        // order must therefore match CalendarGrid's order.
        HistoryScreenKt.CalendarGrid(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
