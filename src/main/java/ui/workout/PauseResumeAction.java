package ui.workout;

import androidx.lifecycle.ViewModelKt;

import com.ixtevel.android.location.AMapLocationManager;
import com.ixtevel.android.model.WorkoutPhase;
import com.ixtevel.android.ui.workout.OutdoorRunViewModel;
import com.ixtevel.android.workout.WorkoutSessionRecorder;

import app.jobs.CoroutineLauncher;
import app.jobs.RecordingJob;
import app.settings.flow.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 pauses the outdoor run and any other kind resumes it.
 */
public final class PauseResumeAction implements Function0 {
    public final int kind;
    public final OutdoorRunViewModel model;

    public PauseResumeAction(OutdoorRunViewModel outdoorRunViewModel, int i) {
        this.kind = i;
        this.model = outdoorRunViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OutdoorRunViewModel outdoorRunViewModel = this.model;
                AMapLocationManager aMapLocationManager = outdoorRunViewModel.locationManager;
                // Tracking stops and stored locations are cleared, so no fix from before the pause
                // carries into the resumed run.
                aMapLocationManager.tracking = false;
                aMapLocationManager.lastLocation = null;
                aMapLocationManager.pendingLocation = null;
                WorkoutSessionRecorder.switchPhase(outdoorRunViewModel.sessionRecorder, WorkoutPhase.RESTING);
                // On pause this holds the time the pause started; resume uses it to measure the
                // pause length.
                outdoorRunViewModel.elapsedMillis = System.currentTimeMillis();
                RecordingJob recordingJob = outdoorRunViewModel.recordingJob;
                if (recordingJob != null) {
                    // Recording stops while paused. Resume launches a fresh job and stores it so
                    // the next pause can cancel it.
                    recordingJob.cancel(null);
                }
                StateHolder stateHolder = outdoorRunViewModel.uiState;
                // Retry until the state update is applied atomically.
                Object value;
                do {
                    value = stateHolder.getValue();
                } while (!stateHolder.compareAndSet(value, OutdoorRunUiState.copy$default((OutdoorRunUiState) value, true, null, 0L, 0.0d, null, 0.0d, null, 509)));
                return Unit.INSTANCE;
            default:
                OutdoorRunViewModel outdoorRunViewModel2 = this.model;
                AMapLocationManager aMapLocationManager2 = outdoorRunViewModel2.locationManager;
                aMapLocationManager2.tracking = true;
                aMapLocationManager2.lastLocation = null;
                aMapLocationManager2.pendingLocation = null;
                WorkoutSessionRecorder.switchPhase(outdoorRunViewModel2.sessionRecorder, WorkoutPhase.WORKING);
                long j = outdoorRunViewModel2.lastTickMillis;
                // Shifts lastTickMillis forward by the pause length. Paused at 10,000, resumed at
                // 25,000, with lastTickMillis 4,000, it becomes 19,000.
                outdoorRunViewModel2.lastTickMillis = (System.currentTimeMillis() - outdoorRunViewModel2.elapsedMillis) + j;
                StateHolder stateHolder2 = outdoorRunViewModel2.uiState;
                Object value2;
                do {
                    value2 = stateHolder2.getValue();
                } while (!stateHolder2.compareAndSet(value2, OutdoorRunUiState.copy$default((OutdoorRunUiState) value2, false, null, 0L, 0.0d, null, 0.0d, null, 509)));
                outdoorRunViewModel2.recordingJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(outdoorRunViewModel2), null, null, new WorkoutStateCollector(outdoorRunViewModel2, null, 3), 3);
                return Unit.INSTANCE;
        }
    }
}
