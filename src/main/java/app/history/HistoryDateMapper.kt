/*
 * Turns a date into history data or a state change, depending on the mode fixed at construction.
 * Mode 0 returns the view model's sessions for that date. Mode 1 stores the date as the selected
 * date in the history state flow. Any other mode returns the body parts trained that day, in a
 * fixed order.
 */
package app.history

import com.ixtevel.android.model.BodyPart
import com.ixtevel.android.model.ExerciseLibrary
import com.ixtevel.android.ui.history.HistoryViewModel

class HistoryDateMapper(
    val viewModel: HistoryViewModel,
    val mode: Int,
) : (java.util.Date) -> Any {
    override fun invoke(date: java.util.Date): Any = when (mode) {
        0 -> viewModel.getSessionsForDate(date)

        1 -> {
            val state = viewModel.historyStateFlow
            state.value = state.value.copy(selectedDate = date)
            Unit
        }

        else -> {
            // Body parts trained on the date, deduplicated by ExerciseLibrary.findById(…).category.
            val sessionsOnDate = viewModel.getSessionsForDate(date)
            val targetParts = mutableSetOf<BodyPart>()
            for (session in sessionsOnDate) {
                for (seg in session.segments) {
                    // Segments without a set log, and exercise ids that the library cannot find,
                    // add nothing.
                    val log = seg.setLog ?: continue
                    val ex = ExerciseLibrary.findById(log.exerciseId) ?: continue
                    targetParts.add(ex.category)
                }
            }
            // Preserve fixed order: CHEST, BACK, LEGS, GLUTES, CALVES, SHOULDERS, ARMS, CORE.
            val order = listOf(
                BodyPart.CHEST,
                BodyPart.BACK,
                BodyPart.LEGS,
                BodyPart.GLUTES,
                BodyPart.CALVES,
                BodyPart.SHOULDERS,
                BodyPart.ARMS,
                BodyPart.CORE,
            )
            // Filtering the fixed list rather than the set gives a stable order: the parts {ARMS,
            // CHEST} come out as [CHEST, ARMS], and any category outside the eight listed is
            // dropped.
            order.filter { it in targetParts }
        }
    }
}
