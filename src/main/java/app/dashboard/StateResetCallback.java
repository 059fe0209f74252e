/*
 * Runs two reset actions over a pair of caller-owned MutableStates, chosen by classId. Case 0 sets
 * pendingFlag to false and then confirmFlag to true, and any other value sets both to null.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetCallback implements Function0<Unit> {
    public final MutableState confirmFlag;
    public final MutableState pendingFlag;
    public final int classId;

    public StateResetCallback(MutableState pendingFlag, MutableState confirmFlag, int classId) {
        this.classId = classId;
        this.pendingFlag = pendingFlag;
        this.confirmFlag = confirmFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.classId) {
            case 0:
                this.pendingFlag.setValue(Boolean.FALSE);
                this.confirmFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // After this branch both states hold null rather than false, so readers that unbox
                // them as Boolean need a null check.
                this.pendingFlag.setValue(null);
                this.confirmFlag.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
