/*
 * Draws the pause or resume icon for the generic workout screen's main control, choosing by the
 * paused flag of the shared UI state, at size 32 with a black tint. The state holder is captured
 * in the constructor and read on each composition, so a change to isPaused elsewhere swaps both
 * the icon and its description.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayPauseIconContent implements Function2 {
    public final State<GenericWorkoutUiState> $uiState;

    public PlayPauseIconContent(State<GenericWorkoutUiState> $uiState) {
        this.$uiState = $uiState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer $composer, int $changed) {
        // Skipped only when the low two flag bits equal 2 and the composer is skipping; otherwise
        // the icon is chosen again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1166662634, $changed, -1, "com.ixtevel.android.ui.workout.GenericWorkoutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GenericWorkoutScreen.kt:174)");
        }
        // While paused the button offers "resume", otherwise "pause".
        ImageVector pause = this.$uiState.getValue().isPaused ? PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()) : PauseKt.getPause(Icons.INSTANCE.getDefault());
        // The state is read a second time here with the same test, so icon and description always
        // match: paused gives the play icon with "继续", running gives the pause icon with "暂停".
        String contentDescription = this.$uiState.getValue().isPaused ? "继续" : "暂停";
        ComposeCalls.icon(pause, contentDescription, ComposeCalls.sized(Modifier.Companion, 32f), ComposeCalls.black(), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
