/*
 * Carries out the start, pause and resume commands of the indoor run screen against its view
 * model. actionId 0 starts a session, 1 pauses it, and any other value resumes it. Each command
 * first checks the recording and paused flags in the UI state, so a command given in the wrong
 * state does nothing. Alongside the timestamps on the view model, the step sensor listener and a
 * coroutine job in the view model scope, each command swaps in a new state copy through a
 * compare-and-set loop.
 */
package ui.workout;

import android.hardware.Sensor;

import androidx.lifecycle.ViewModelKt;

import com.ixtevel.android.ui.workout.IndoorRunViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.support.CoroutineTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndoorRunActions implements Function0<Unit> {
    /**
     * Fixed per instance. Every value other than 0 and 1 falls to the resume branch.
     */
    public final int actionId;
    public final IndoorRunViewModel viewModel;

    public IndoorRunActions(IndoorRunViewModel indoorRunViewModel, int i) {
        this.actionId = i;
        this.viewModel = indoorRunViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                {
                    IndoorRunViewModel indoorRunViewModel = this.viewModel;
                    MutableStateFlow<IndoorRunUiState> stateHolder = indoorRunViewModel._uiState;
                    // Starting while already recording leaves the session untouched, so a repeated
                    // start cannot reset the counters.
                    if (!((IndoorRunUiState) stateHolder.getValue()).isRecording()) {
                        Sensor sensor = indoorRunViewModel.stepSensor;
                        if (sensor != null) {
                            // Delay 0 is the fastest rate SensorManager defines. With no step
                            // sensor the session still starts, but no listener is registered.
                            indoorRunViewModel.sensorManager.registerListener(indoorRunViewModel, sensor, 0);
                        }
                        // Clears the step baseline, the step timestamps and the accumulated pause
                        // time, so the new session inherits nothing from an earlier one.
                        indoorRunViewModel.baselineStepCount = null;
                        indoorRunViewModel.stepTimestamps.clear();
                        indoorRunViewModel.sessionStartMillis = System.currentTimeMillis();
                        indoorRunViewModel.lastTickMillis = 0L;
                        // Following the getter order used in the other branches, the new state
                        // sets recording on and paused off, with duration, steps, distance, pace,
                        // calories and both cadences at zero.
                        Object value;
                        // retry until the state update is applied atomically
                        while (!stateHolder.compareAndSet((IndoorRunUiState) (value = stateHolder.getValue()), ((IndoorRunUiState) value).copy(true, false, 0, 0, 0.0d, 0.0d, 0.0d, 0, 0))) {}
                        // The job is launched only after the state already shows recording. Its
                        // handle is kept so that pause can cancel it.
                        indoorRunViewModel.recordingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(indoorRunViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(indoorRunViewModel, null, 25));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    IndoorRunViewModel indoorRunViewModel2 = this.viewModel;
                    MutableStateFlow<IndoorRunUiState> stateHolder2 = indoorRunViewModel2._uiState;
                    // Pause needs a session that is recording and not yet paused; otherwise
                    // nothing changes.
                    if (((IndoorRunUiState) stateHolder2.getValue()).isRecording() && !((IndoorRunUiState) stateHolder2.getValue()).isPaused()) {
                        // Holds the wall-clock time at which this pause began. Resume subtracts it
                        // from the current time.
                        indoorRunViewModel2.elapsedMillis = System.currentTimeMillis();
                        Job recordingJob = indoorRunViewModel2.recordingJob;
                        if (recordingJob != null) {
                            // The job is cancelled before the state flips to paused, and resume
                            // launches a new one. Every other state field is copied unchanged.
                            recordingJob.cancel(null);
                        }
                        Object value;
                        // retry until the state update is applied atomically
                        while (!stateHolder2.compareAndSet((IndoorRunUiState) (value = stateHolder2.getValue()), ((IndoorRunUiState) value).copy(((IndoorRunUiState) value).isRecording(), true, ((IndoorRunUiState) value).getDurationSeconds(), ((IndoorRunUiState) value).getSteps(), ((IndoorRunUiState) value).getDistanceKm(), ((IndoorRunUiState) value).getPaceSecondsPerKm(), ((IndoorRunUiState) value).getCaloriesKcal(), ((IndoorRunUiState) value).getCurrentCadence(), ((IndoorRunUiState) value).getAverageCadence()))) {}
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    IndoorRunViewModel indoorRunViewModel3 = this.viewModel;
                    MutableStateFlow<IndoorRunUiState> stateHolder3 = indoorRunViewModel3._uiState;
                    if (((IndoorRunUiState) stateHolder3.getValue()).isRecording() && ((IndoorRunUiState) stateHolder3.getValue()).isPaused()) {
                        // Adds this pause's length to lastTickMillis, which start reset to 0, so
                        // the field totals paused time across pauses. For example, pausing at
                        // 10000 ms and resuming at 13000 ms adds 3000.
                        indoorRunViewModel3.lastTickMillis = (System.currentTimeMillis() - indoorRunViewModel3.elapsedMillis) + indoorRunViewModel3.lastTickMillis;
                        Object value;
                        // retry until the state update is applied atomically
                        while (!stateHolder3.compareAndSet((IndoorRunUiState) (value = stateHolder3.getValue()), ((IndoorRunUiState) value).copy(((IndoorRunUiState) value).isRecording(), false, ((IndoorRunUiState) value).getDurationSeconds(), ((IndoorRunUiState) value).getSteps(), ((IndoorRunUiState) value).getDistanceKm(), ((IndoorRunUiState) value).getPaceSecondsPerKm(), ((IndoorRunUiState) value).getCaloriesKcal(), ((IndoorRunUiState) value).getCurrentCadence(), ((IndoorRunUiState) value).getAverageCadence()))) {}
                        // A new job replaces the one cancelled on pause, and it is launched only
                        // after paused has been cleared.
                        indoorRunViewModel3.recordingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(indoorRunViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(indoorRunViewModel3, null, 25));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
