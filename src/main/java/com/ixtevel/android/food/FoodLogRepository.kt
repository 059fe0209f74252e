package com.ixtevel.android.food

import android.content.Context
import app.food.FoodEntry
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Singleton, so every screen sees the same in-memory entry list.
 */
@Singleton
class FoodLogRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * prettyPrint affects only encoding. Decoding accepts JSON in any layout.
     */
    private val json: Json = Json { prettyPrint = true }

    private val filesDir by lazy { context.filesDir }
    private val imagesDir by lazy { File(filesDir, "images") }

    private val _entries = MutableStateFlow<List<FoodEntry>>(emptyList())
    val entries = _entries.asStateFlow()

    private val entriesFile: File
        get() = File(filesDir, "entries.json")

    /**
     * The file is read on the IO dispatcher. If the file is missing, the list is left unchanged.
     * Malformed JSON throws from decodeFromString to the caller.
     */
    private suspend fun loadEntries() = withContext(Dispatchers.IO) {
        val file = entriesFile
        if (file.exists()) {
            _entries.value = json.decodeFromString<List<FoodEntry>>(file.readText())
        }
    }
}
