package ui.workout;

import com.ixtevel.android.model.SetLogEntry;
import com.ixtevel.android.model.WorkoutPhaseSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.settings.flow.Collector;
import app.settings.flow.StateHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 流收集器：把分段列表中的组记录，或收到的整数值，写入 CoreWorkoutViewModel 的界面状态
 */
public final class SetLogCollector implements Collector {
    /**
     * Kind 0 expects a List of WorkoutPhaseSegment. Any other kind expects a Number.
     */
    public final int kind;
    public final CoreWorkoutViewModel this$0;

    public SetLogCollector(CoreWorkoutViewModel coreWorkoutViewModel, int i) {
        this.kind = i;
        this.this$0 = coreWorkoutViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                List segments = (List) obj;
                List setLogs = new ArrayList();
                Iterator it = segments.iterator();
                // Segments without a set log are dropped. The surviving logs keep segment order,
                // and an empty list yields an empty setLogs.
                while (it.hasNext()) {
                    SetLogEntry setLog = ((WorkoutPhaseSegment) it.next()).getSetLog();
                    if (setLog != null) {
                        setLogs.add(setLog);
                    }
                }
                StateHolder uiState = this.this$0.uiState;
                Object value;
                // 比较并交换，直到更新成功
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, CoreWorkoutUiState.copy$default((CoreWorkoutUiState) value, null, 0, 0L, 0L, 0L, 0L, setLogs, segments, 0, 0.0d, 0, 3903)));
                return Unit.INSTANCE;
            }
            default: {
                // intValue truncates any fractional Number.
                int it2 = ((Number) obj).intValue();
                StateHolder uiState = this.this$0.uiState;
                Object value;
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, CoreWorkoutUiState.copy$default((CoreWorkoutUiState) value, null, 0, 0L, 0L, 0L, 0L, null, null, it2, 0.0d, 0, 3839)));
                return Unit.INSTANCE;
            }
        }
    }
}
