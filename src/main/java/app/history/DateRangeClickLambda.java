/*
 * Click handler for a calendar day. It reports the clicked day to onSelect, or null to clear the
 * selection, depending on whether that day matches the captured start date. The class id fixed at
 * construction picks a branch, and both branches run the same check.
 */
package app.history;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateRangeClickLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Date f$0;
    public final /* synthetic */ Date f$1;
    public final /* synthetic */ Calendar f$2;
    public final /* synthetic */ Function1 f$3;

    public /* synthetic */ DateRangeClickLambda(Date date, Date date2, Calendar calendar, Function1 function1, int i) {
        this.$r8$classId = i;
        this.f$0 = date;
        this.f$1 = date2;
        this.f$2 = calendar;
        this.f$3 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                Date startDate = this.f$0;
                Date endDate = this.f$1;
                Function1 onSelect = this.f$3;
                // A null start date, or a clicked date on a different day, forwards endDate. Only
                // when isSameDay returns true for the two dates under the captured Calendar is
                // null passed instead. For example, with start day 5, clicking day 5 gives
                // onSelect(null) and clicking day 6 gives onSelect(day 6).
                if (startDate == null || !HistoryScreenKt.isSameDay(endDate, startDate, this.f$2)) {
                    onSelect.invoke(endDate);
                } else {
                    onSelect.invoke(null);
                }
                return Unit.INSTANCE;
            // Any id other than 0 lands here and applies the same rule to the same captured
            // fields.
            default:
                Date startDate2 = this.f$0;
                Date endDate2 = this.f$1;
                Function1 onSelect2 = this.f$3;
                if (startDate2 == null || !HistoryScreenKt.isSameDay(endDate2, startDate2, this.f$2)) {
                    onSelect2.invoke(endDate2);
                } else {
                    onSelect2.invoke(null);
                }
                return Unit.INSTANCE;
        }
    }
}
