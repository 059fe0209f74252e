/*
 * Wraps one Function0 callback so it can be handed around as a Function0 itself: invoke picks a
 * branch by classId, and every branch calls onBack and returns Unit. The branches differ only in
 * that classIds 14 and 15 check onBack for null first and do nothing when it is missing, while all
 * other classIds call it directly. Both fields are fixed at construction, so one instance always
 * runs the same callback.
 */
package app.food;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final Function0 onBack;
    /**
     * Selects the switch branch; any value outside 0 to 18, negative values included, falls to the
     * default branch.
     */
    public final int classId;

    /**
     * onBack must be non-null unless classId is 14 or 15, because every other branch calls it
     * without a check and would throw NullPointerException.
     */
    public CallbackRunner(int classId, Function0 onBack) {
        this.classId = classId;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 1:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 2:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 3:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 4:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 5:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 6:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 7:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 8:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 9:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 10:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 11:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 12:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 13:
                this.onBack.invoke();
                return Unit.INSTANCE;
            // The field is read once into a local and tested, so a null onBack here ends the call
            // with Unit instead of throwing.
            case 14: {
                Function0 callback = this.onBack;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 callback = this.onBack;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 16:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 17:
                this.onBack.invoke();
                return Unit.INSTANCE;
            case 18:
                this.onBack.invoke();
                return Unit.INSTANCE;
            // Behaves the same as cases 0 to 13 and 16 to 18: onBack is called unchecked.
            default:
                this.onBack.invoke();
                return Unit.INSTANCE;
        }
    }
}
