/*
 * Zero-argument action for the outdoor run view model that pauses (kind 0) or resumes (any other
 * kind) recording. Pausing stops location tracking, moves the session recorder to RESTING, stamps
 * the pause time and cancels the recording job. Resuming restarts tracking, moves the recorder to
 * WORKING, shifts lastTickMillis by the time since that stamp and launches a new recording job.
 * Both publish a new uiState that differs only in the flag passed second to copy: true on pause,
 * false on resume.
 */
package ui.workout;

import androidx.lifecycle.ViewModelKt;

import com.ixtevel.android.location.AMapLocationManager;
import com.ixtevel.android.model.WorkoutPhase;
import com.ixtevel.android.ui.workout.OutdoorRunViewModel;
import com.ixtevel.android.workout.WorkoutSessionRecorder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                aMapLocationManager.setTracking(false);
                // Both locations are cleared here and again on resume, so the manager holds no fix
                // from before the switch.
                aMapLocationManager.setLastLocation(null);
                aMapLocationManager.setPendingLocation(null);
                WorkoutSessionRecorder.switchPhase(outdoorRunViewModel.sessionRecorder, WorkoutPhase.RESTING);
                // elapsedMillis receives the wall-clock time of the pause; resume subtracts it
                // from the current time to get the paused span.
                outdoorRunViewModel.elapsedMillis = System.currentTimeMillis();
                Job recordingJob = outdoorRunViewModel.recordingJob;
                if (recordingJob != null) {
                    // The job is cancelled with a null cause. Resume stores its launched job back
                    // into recordingJob, so pause stops whichever job the field holds at that
                    // moment.
                    recordingJob.cancel(null);
                }
                MutableStateFlow<OutdoorRunUiState> stateHolder = outdoorRunViewModel.uiState;
                // Retry until the state update is applied atomically.
                Object value;
                do {
                    value = stateHolder.getValue();
                } while (!stateHolder.compareAndSet((OutdoorRunUiState) value, ((OutdoorRunUiState) value).copy(((OutdoorRunUiState) value).isRecording(), true, ((OutdoorRunUiState) value).getHasLocationPermission(), ((OutdoorRunUiState) value).getCurrentLocation(), ((OutdoorRunUiState) value).getDurationSeconds(), ((OutdoorRunUiState) value).getDistanceKm(), ((OutdoorRunUiState) value).getPaceSecondsPerKm(), ((OutdoorRunUiState) value).getCaloriesKcal(), ((OutdoorRunUiState) value).getRoutePoints(), ((OutdoorRunUiState) value).isTracking(), ((OutdoorRunUiState) value).isIndoor(), ((OutdoorRunUiState) value).getCurrentSpeedKmh())));
                return Unit.INSTANCE;
            default:
                OutdoorRunViewModel outdoorRunViewModel2 = this.model;
                AMapLocationManager aMapLocationManager2 = outdoorRunViewModel2.locationManager;
                aMapLocationManager2.setTracking(true);
                aMapLocationManager2.setLastLocation(null);
                aMapLocationManager2.setPendingLocation(null);
                WorkoutSessionRecorder.switchPhase(outdoorRunViewModel2.sessionRecorder, WorkoutPhase.WORKING);
                // Resume shifts lastTickMillis forward by the paused span. Paused at 1,000,000 ms
                // and resumed at 1,030,000 ms with lastTickMillis at 500,000, it becomes 530,000.
                // Resuming without a prior pause shifts it by the time since whatever value
                // elapsedMillis holds.
                long j = outdoorRunViewModel2.lastTickMillis;
                outdoorRunViewModel2.lastTickMillis = (System.currentTimeMillis() - outdoorRunViewModel2.elapsedMillis) + j;
                MutableStateFlow<OutdoorRunUiState> stateHolder2 = outdoorRunViewModel2.uiState;
                Object value2;
                // This is the same compare-and-set retry as on pause. Only the second copy
                // argument changes, to false, and every other field is copied from the value just
                // read.
                do {
                    value2 = stateHolder2.getValue();
                } while (!stateHolder2.compareAndSet((OutdoorRunUiState) value2, ((OutdoorRunUiState) value2).copy(((OutdoorRunUiState) value2).isRecording(), false, ((OutdoorRunUiState) value2).getHasLocationPermission(), ((OutdoorRunUiState) value2).getCurrentLocation(), ((OutdoorRunUiState) value2).getDurationSeconds(), ((OutdoorRunUiState) value2).getDistanceKm(), ((OutdoorRunUiState) value2).getPaceSecondsPerKm(), ((OutdoorRunUiState) value2).getCaloriesKcal(), ((OutdoorRunUiState) value2).getRoutePoints(), ((OutdoorRunUiState) value2).isTracking(), ((OutdoorRunUiState) value2).isIndoor(), ((OutdoorRunUiState) value2).getCurrentSpeedKmh())));
                // The collector (kind 3) is launched in the view model scope after the state
                // update. Its Job is kept in recordingJob so the next pause can cancel it.
                outdoorRunViewModel2.recordingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(outdoorRunViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkoutStateCollector(outdoorRunViewModel2, null, 3));
                return Unit.INSTANCE;
        }
    }
}
