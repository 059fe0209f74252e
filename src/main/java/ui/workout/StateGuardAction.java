/*
 * Exit action that reads the current screen state and either raises a warning flag or calls
 * onExit. kind decides which UI state class the value is cast to and which test means a workout is
 * under way.
 */
package ui.workout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ixtevel.android.model.WorkoutPhase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 退出前检查：训练进行中时显示确认提示，否则直接执行退出操作
 * kind 0..3 分别对应力量训练、通用训练、室内跑、户外跑页面
 */
public final class StateGuardAction implements Function0<Unit> {
    public final int kind;
    public final Function0<Unit> $onExit;
    /**
     * Typed as a raw State; each branch casts its value, so kind must match the state passed in or
     * the cast throws ClassCastException.
     */
    public final State $uiState$delegate$iv;
    public final MutableState<Boolean> $warning;

    /**
     * The argument order is kind, warning, state, then exit handler, which differs from the field
     * declaration order.
     */
    public StateGuardAction(int i, MutableState<Boolean> mutableState, State uiState, Function0<Unit> onExit) {
        this.kind = i;
        this.$onExit = onExit;
        this.$uiState$delegate$iv = uiState;
        this.$warning = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Any phase other than IDLE, such as WORKING or RESTING, counts as under way.
                if (((CoreWorkoutUiState) this.$uiState$delegate$iv.getValue()).getPhase() != WorkoutPhase.IDLE) {
                    // Only the flag is set here; onExit is not called on this path.
                    IndoorRunScreenKt.setFlag(this.$warning, true);
                } else {
                    this.$onExit.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Reads the isRecording field directly, where the other two run kinds call an
                // isRecording() method.
                if (((GenericWorkoutUiState) this.$uiState$delegate$iv.getValue()).isRecording) {
                    IndoorRunScreenKt.setFlag(this.$warning, true);
                } else {
                    this.$onExit.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (((IndoorRunUiState) this.$uiState$delegate$iv.getValue()).isRecording()) {
                    IndoorRunScreenKt.setFlag(this.$warning, true);
                } else {
                    this.$onExit.invoke();
                }
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, including negatives, is treated as an outdoor run.
            default:
                if (((OutdoorRunUiState) this.$uiState$delegate$iv.getValue()).isRecording()) {
                    IndoorRunScreenKt.setFlag(this.$warning, true);
                } else {
                    this.$onExit.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
