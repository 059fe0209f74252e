/*
 * Flow collector with two modes chosen by kind. Kind 0 takes a list of segments, pulls out each
 * non-null set log, and stores both lists in the view model's uiState. Other kinds take a number
 * and store it as the heart rate. Both modes replace uiState with a copy that changes only their
 * own fields, and they retry until no other writer has changed the state in between.
 */
package ui.workout;

import com.ixtevel.android.model.SetLogEntry;
import com.ixtevel.android.model.WorkoutPhaseSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ixtevel.android.ui.workout.CoreWorkoutViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 流收集器：把分段列表中的组记录，或收到的整数值，写入 CoreWorkoutViewModel 的界面状态
 */
public final class SetLogCollector implements FlowCollector {
    /**
     * 0 selects the segment-list mode, and any other value selects the heart-rate mode.
     */
    public final int kind;
    /**
     * The view model whose uiState field both modes write directly.
     */
    public final CoreWorkoutViewModel this$0;

    public SetLogCollector(CoreWorkoutViewModel coreWorkoutViewModel, int i) {
        this.kind = i;
        this.this$0 = coreWorkoutViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // The incoming value must be a List of WorkoutPhaseSegment; any other element type
                // throws ClassCastException in the loop.
                List segments = (List) obj;
                List setLogs = new ArrayList();
                Iterator it = segments.iterator();
                while (it.hasNext()) {
                    SetLogEntry setLog = ((WorkoutPhaseSegment) it.next()).getSetLog();
                    // Segments without a log are dropped and order is kept. For three segments
                    // where only the second has no log, the result is two entries, in the order
                    // first, third.
                    if (setLog != null) {
                        setLogs.add(setLog);
                    }
                }
                MutableStateFlow<CoreWorkoutUiState> uiState = this.this$0.uiState;
                CoreWorkoutUiState value;
                // 比较并交换，直到更新成功
                do {
                    // A fresh value is read on every pass, so a retry copies from whatever another
                    // writer stored last.
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, value.copy(value.getPhase(), value.getCurrentSetIndex(), value.getCurrentElapsedSeconds(), value.getTotalDurationSeconds(), value.getLastWorkDurationSeconds(), value.getLastRestDurationSeconds(), setLogs, segments, value.getHeartRate(), value.getActiveCaloriesKcal(), value.getMaxHeartRate(), value.getFinishedResult(), value.isDarkTheme())));
                return Unit.INSTANCE;
            }
            default: {
                // Any Number is accepted and converted with intValue, so 72.9 becomes 72.
                int it2 = ((Number) obj).intValue();
                MutableStateFlow<CoreWorkoutUiState> uiState = this.this$0.uiState;
                CoreWorkoutUiState value;
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, value.copy(value.getPhase(), value.getCurrentSetIndex(), value.getCurrentElapsedSeconds(), value.getTotalDurationSeconds(), value.getLastWorkDurationSeconds(), value.getLastRestDurationSeconds(), value.getSetLogs(), value.getSegments(), it2, value.getActiveCaloriesKcal(), value.getMaxHeartRate(), value.getFinishedResult(), value.isDarkTheme())));
                return Unit.INSTANCE;
            }
        }
    }
}
