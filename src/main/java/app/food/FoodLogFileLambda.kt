package app.food

import android.util.Log
import com.ixtevel.android.food.FoodLogRepository
import kotlinx.serialization.builtins.ListSerializer
import kotlin.io.readText
import kotlin.io.writeText

/**
 * Coroutine body for [FoodLogRepository]: [mode] 0 loads the stored food entries,
 * any other mode writes the current entries back to the file.
 */
class FoodLogFileLambda(
    val repository: FoodLogRepository,
    val mode: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? {
        when (mode) {
            0 -> {
                val file = repository.entriesFile
                // A missing file is not treated as an error: the list is reset to empty without
                // any log line.
                if (!file.exists()) {
                    repository.entries.value = emptyList()
                    return Unit
                }
                try {
                    val text = repository.entriesFile.readText()
                    // Entries are kept sorted by timestamp after loading, whatever order the file
                    // stores them in.
                    repository.entries.value = (repository.format
                        .decodeFromString(ListSerializer(FoodEntry.serializer()), text))
                        .sortedBy(FoodEntry::timestamp)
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
                    repository.entriesFile
                        .writeText(repository.format.encodeToString(ListSerializer(FoodEntry.serializer()), entries))
                    Unit
                } catch (e: Exception) {
                    Log.e("FoodLogRepository", "Failed to persist entries", e)
                }
            }
        }
    }
}
