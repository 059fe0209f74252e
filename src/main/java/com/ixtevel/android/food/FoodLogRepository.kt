/*
 * Keeps the food log as an in-memory list in a StateFlow and mirrors it to entries.json in the
 * app's files directory. initialize fills the list through FoodLogFileLambda on the IO dispatcher.
 * saveEntry, updateEntry and deleteEntry replace the list and then call persist, which writes
 * through the same helper while holding writeLock. saveEntry first copies the photo through
 * SuspendTaskLambda.
 */
package com.ixtevel.android.food

import android.content.Context
import android.net.Uri
import app.food.FoodDirProvider
import app.food.FoodEntry
import app.food.FoodLogFileLambda
import app.food.SuspendTaskLambda
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Singleton
class FoodLogRepository @Inject constructor(
    @ApplicationContext @JvmField val context: Context
) {
    /**
     * prettyPrint makes the written file indented.
     */
    val format: Json = Json { prettyPrint = true }

    private val filesDir by lazy { context.filesDir }
    private val imagesDir by lazy { File(filesDir, "images") }
    /**
     * Held as a Lazy<File> value, not a delegated property, so callers read photoDirectory.value;
     * the provider's result is cast to File.
     */
    val photoDirectory = lazy { FoodDirProvider(this, 1).invoke() as File }

    private val _entries = MutableStateFlow<List<FoodEntry>>(emptyList())
    val entries = _entries

    /**
     * Returns a new File object on each access, always for the same path.
     */
    val entriesFile: File
        get() = File(filesDir, "entries.json")

    private suspend fun loadEntries() = withContext(Dispatchers.IO) {
        val file = entriesFile
        // With no file yet, the list stays as it is; malformed content makes decodeFromString
        // throw.
        if (file.exists()) {
            _entries.value = format.decodeFromString<List<FoodEntry>>(file.readText())
        }
    }

    /** Reads entries.json into [entries], sorted by time. */
    suspend fun initialize() {
        withContext(Dispatchers.IO, FoodLogFileLambda(this, 0))
    }

    /** Copies the photo into FoodPhotos as "<id>.jpg" (the entry keeps that name), adds the entry and writes the file. */
    suspend fun saveEntry(entry: FoodEntry, imageUri: Uri?) {
        @Suppress("UNCHECKED_CAST")
        val photo = imageUri?.let { withContext(Dispatchers.IO, SuspendTaskLambda(entry.id, this, it, null, 0) as suspend CoroutineScope.() -> Any?) as String? }
        // Appends without checking for an existing id; with a duplicate id, updateEntry replaces
        // both copies and deleteEntry removes both. A null photo result keeps the entry's own
        // imagePath.
        _entries.value = _entries.value + entry.copy(imagePath = photo ?: entry.imagePath)
        persist()
    }

    suspend fun updateEntry(entry: FoodEntry) {
        // An id with no match leaves the list unchanged, but the file is still written.
        _entries.value = _entries.value.map { if (it.id == entry.id) entry else it }
        persist()
    }

    suspend fun deleteEntry(id: String) {
        _entries.value = _entries.value.filter { it.id != id }
        persist()
    }

    private val writeLock = Mutex()

    /** One write at a time, each of the list as it is then, so the last change is the one kept. */
    private suspend fun persist() {
        writeLock.withLock { withContext(Dispatchers.IO, FoodLogFileLambda(this, 1)) }
    }
}
