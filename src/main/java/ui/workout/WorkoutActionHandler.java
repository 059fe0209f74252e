/*
 * Performs one of four core-workout transitions on a CoreWorkoutViewModel, chosen by kind: 0
 * starts a session in the working phase, 1 moves from work to rest, 2 moves from rest back to work
 * and advances the set counter, and any other value stops the workout. The first three write the
 * view model's timing fields and publish a new CoreWorkoutUiState through a compare-and-set loop,
 * so updates from other writers to uiState are not lost. Starting and resting each cancel an older
 * background job before launching a new one.
 */
package ui.workout;

import app.support.CoroutineTask;

import com.ixtevel.android.model.WorkoutActivity;
import com.ixtevel.android.model.WorkoutPhase;
import com.ixtevel.android.notification.RestReminderManager;
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel;
import com.ixtevel.android.workout.WorkoutSessionRecorder;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutActionHandler implements Function0 {
    public final int kind;
    public final CoreWorkoutViewModel viewModel;

    public WorkoutActionHandler(CoreWorkoutViewModel coreWorkoutViewModel, int kind) {
        this.kind = kind;
        this.viewModel = coreWorkoutViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        CoreWorkoutViewModel coreWorkoutViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                // The recorder starts before the timestamps are taken; the three timestamps come
                // from separate clock reads, so they may differ slightly.
                coreWorkoutViewModel.sessionRecorder.startSession(WorkoutActivity.CORE_TRAINING, WorkoutPhase.WORKING);
                coreWorkoutViewModel.sessionStartMillis = System.currentTimeMillis();
                coreWorkoutViewModel.lastTickMillis = System.currentTimeMillis();
                coreWorkoutViewModel.lastPauseMillis = System.currentTimeMillis();
                coreWorkoutViewModel.distanceMeters = 0.0d;
                MutableStateFlow<CoreWorkoutUiState> stateHolder = coreWorkoutViewModel.uiState;
                WorkoutPhase workoutPhase = WorkoutPhase.WORKING;
                // The new state begins at set 1, with the third copy argument and active calories
                // reset to zero; totals, set logs, segments and heart-rate fields carry over.
                CoreWorkoutUiState value = stateHolder.getValue();
                // retry until the state update is applied atomically
                while (!stateHolder.compareAndSet(value, value.copy(workoutPhase, 1, 0L, value.getTotalDurationSeconds(), value.getLastWorkDurationSeconds(), value.getLastRestDurationSeconds(), value.getSetLogs(), value.getSegments(), value.getHeartRate(), 0.0d, value.getMaxHeartRate(), value.getFinishedResult(), value.isDarkTheme()))) {
                    value = stateHolder.getValue();
                }
                Job job = coreWorkoutViewModel.recordingJob;
                // Cancelling first means starting again does not leave the previous recording job
                // running alongside the new one.
                if (job != null) {
                    job.cancel(null);
                }
                // Launched in the view model's scope, so the job also ends when that scope is
                // cancelled.
                coreWorkoutViewModel.recordingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(coreWorkoutViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkoutSessionCoroutine(coreWorkoutViewModel, null, 3));
                return Unit.INSTANCE;
            }
            case 1: {
                long currentTimeMillis = System.currentTimeMillis();
                // Integer division drops partial seconds: with lastTickMillis at 10000 and now at
                // 75500, the work stretch counts as 65 seconds.
                long elapsedSeconds = (currentTimeMillis - coreWorkoutViewModel.lastTickMillis) / 1000;
                WorkoutSessionRecorder.switchPhase(coreWorkoutViewModel.sessionRecorder, WorkoutPhase.RESTING);
                // Resetting the tick here makes the next transition measure the rest stretch from
                // this moment.
                coreWorkoutViewModel.lastTickMillis = currentTimeMillis;
                MutableStateFlow<CoreWorkoutUiState> stateHolder = coreWorkoutViewModel.uiState;
                WorkoutPhase workoutPhase = WorkoutPhase.RESTING;
                CoreWorkoutUiState value = stateHolder.getValue();
                // The measured seconds replace the last work duration. The phase becomes RESTING,
                // the third copy argument resets to 0 and the set index is unchanged.
                while (!stateHolder.compareAndSet(value, value.copy(workoutPhase, value.getCurrentSetIndex(), 0L, value.getTotalDurationSeconds(), elapsedSeconds, value.getLastRestDurationSeconds(), value.getSetLogs(), value.getSegments(), value.getHeartRate(), value.getActiveCaloriesKcal(), value.getMaxHeartRate(), value.getFinishedResult(), value.isDarkTheme()))) {
                    value = stateHolder.getValue();
                }
                RestReminderManager restReminderManager = coreWorkoutViewModel.restReminderManager;
                restReminderManager.setReminderStartTime(System.currentTimeMillis());
                Job reminderTask = restReminderManager.getReminderTask();
                if (reminderTask != null) {
                    reminderTask.cancel(null);
                }
                // The reminder runs in a new scope on the default dispatcher rather than the view
                // model's scope, so only cancelling the stored Job stops it. That is why the old
                // task is cancelled just above.
                restReminderManager.setReminderTask(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(restReminderManager, null, 7)));
                return Unit.INSTANCE;
            }
            case 2: {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedSeconds = (currentTimeMillis - coreWorkoutViewModel.lastTickMillis) / 1000;
                WorkoutSessionRecorder.switchPhase(coreWorkoutViewModel.sessionRecorder, WorkoutPhase.WORKING);
                coreWorkoutViewModel.lastTickMillis = currentTimeMillis;
                MutableStateFlow<CoreWorkoutUiState> stateHolder = coreWorkoutViewModel.uiState;
                WorkoutPhase workoutPhase = WorkoutPhase.WORKING;
                CoreWorkoutUiState value;
                CoreWorkoutUiState coreWorkoutUiState;
                // This loop retries like the ones above. The measured seconds become the last rest
                // duration and the set index grows by one, so set 3 becomes set 4.
                do {
                    value = stateHolder.getValue();
                    coreWorkoutUiState = value;
                } while (!stateHolder.compareAndSet(value, value.copy(workoutPhase, value.getCurrentSetIndex() + 1, 0L, value.getTotalDurationSeconds(), value.getLastWorkDurationSeconds(), elapsedSeconds, value.getSetLogs(), value.getSegments(), value.getHeartRate(), value.getActiveCaloriesKcal(), value.getMaxHeartRate(), value.getFinishedResult(), value.isDarkTheme())));
                coreWorkoutViewModel.restReminderManager.cancelReminder();
                return Unit.INSTANCE;
            }
            default:
                // Any kind outside 0 to 2 ends the workout.
                coreWorkoutViewModel.stopWorkout();
                return Unit.INSTANCE;
        }
    }
}
