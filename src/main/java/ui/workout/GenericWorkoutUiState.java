/*
 * Immutable snapshot of a workout's progress: recording and paused flags plus elapsed seconds and
 * calories. copy$default builds a changed copy, and equals, hashCode and toString each cover all
 * four fields, so two snapshots with equal values compare equal and hash alike.
 */
package ui.workout;

public final class GenericWorkoutUiState {
    public final int calories;
    public final int elapsedSeconds;
    public final boolean isPaused;
    public final boolean isRecording;

    /**
     * The constructor order (elapsed seconds, calories, recording, paused) differs from the field
     * and toString order, so positional callers must follow this signature.
     */
    public GenericWorkoutUiState(int elapsedSeconds, int calories, boolean isRecording, boolean isPaused) {
        this.isRecording = isRecording;
        this.isPaused = isPaused;
        this.elapsedSeconds = elapsedSeconds;
        this.calories = calories;
    }

    // Each set bit in mask keeps the existing value; isRecording otherwise becomes true.
    public static GenericWorkoutUiState copy$default(GenericWorkoutUiState genericWorkoutUiState, boolean isPaused, int elapsedSeconds, int calories, int mask) {
        // Bit 1 guards isRecording, 2 isPaused, 4 elapsedSeconds and 8 calories; mask 13 with
        // isPaused true keeps recording, seconds and calories from the source and takes only the
        // new paused flag.
        boolean isRecording = true;
        if ((mask & 1) != 0) {
            isRecording = genericWorkoutUiState.isRecording;
        }
        if ((mask & 2) != 0) {
            isPaused = genericWorkoutUiState.isPaused;
        }
        if ((mask & 4) != 0) {
            elapsedSeconds = genericWorkoutUiState.elapsedSeconds;
        }
        if ((mask & 8) != 0) {
            calories = genericWorkoutUiState.calories;
        }
        return new GenericWorkoutUiState(elapsedSeconds, calories, isRecording, isPaused);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenericWorkoutUiState)) {
            return false;
        }
        GenericWorkoutUiState genericWorkoutUiState = (GenericWorkoutUiState) other;
        if (this.isRecording != genericWorkoutUiState.isRecording) {
            return false;
        }
        return this.isPaused == genericWorkoutUiState.isPaused && this.elapsedSeconds == genericWorkoutUiState.elapsedSeconds && this.calories == genericWorkoutUiState.calories;
    }

    @Override
    public final int hashCode() {
        // Fields fold in the order recording, paused, seconds, calories, multiplying by 31 between
        // steps with int wraparound; an all-false state at 60 seconds and 5 calories hashes to
        // 38042089.
        int result = Boolean.hashCode(this.isRecording) * 31;
        int withPaused = (result + Boolean.hashCode(this.isPaused)) * 31;
        int withElapsed = (withPaused + Integer.hashCode(this.elapsedSeconds)) * 31;
        return Integer.hashCode(this.calories) + withElapsed;
    }

    @Override
    public final String toString() {
        return "GenericWorkoutUiState(isRecording=" + this.isRecording + ", isPaused=" + this.isPaused + ", elapsedSeconds=" + this.elapsedSeconds + ", calories=" + this.calories + ")";
    }
}
