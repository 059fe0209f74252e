package app.food

import android.util.Log
import com.ixtevel.android.food.FoodLogRepository
import kotlin.io.readText
import kotlin.io.writeText

/**
 * Coroutine body for [FoodLogRepository]: [mode] 0 loads the stored food entries,
 * any other mode writes the current entries back to the file.
 */
class FoodLogFileLambda(
    val repository: FoodLogRepository,
    val mode: Int,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        when (mode) {
            0 -> {
                val file = FoodLogRepository.entriesFile(repository)
                // A missing file is not treated as an error: the list is reset to empty without
                // any log line.
                if (!file.exists()) {
                    repository.entries.value = emptyList()
                    return Unit
                }
                try {
                    val text = FoodLogRepository.entriesFile(repository).readText()
                    // Entries are kept sorted by loggedAt after loading, whatever order the file
                    // stores them in.
                    repository.entries.value = (repository.format
                        .a(text, s4.d_2(FoodEntry.serializer())) as List<FoodEntry>)
                        .sortedBy(FoodEntry::loggedAt)
                    Log.d(
                        "FoodLogRepository",
                        "Loaded ${repository.entries.value.size} food entries",
                    )
                } catch (e: Exception) {
                    // Any read or parse failure replaces the list with an empty one, so a corrupt
                    // file reads as no entries.
                    Log.e("FoodLogRepository", "Failed to load entries", e)
                    repository.entries.value = emptyList()
                }
                return Unit
            }
            else -> {
                // A failed write yields the result of Log.e instead of Unit.
                return try {
                    // The list is read once, so the written text reflects a single snapshot.
                    val entries = repository.entries.value
                    FoodLogRepository.entriesFile(repository)
                        .writeText(repository.format.b(s4.d_2(FoodEntry.serializer()), entries))
                    Unit
                } catch (e: Exception) {
                    Log.e("FoodLogRepository", "Failed to persist entries", e)
                }
            }
        }
    }
}
