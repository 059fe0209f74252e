/*
 * Looks up exercise knowledge entries by id from a bundled JSON asset. The first lookup parses the
 * whole asset into the cache through knowledgeAsset, and later lookups reuse that list. Lookups
 * run on the IO dispatcher.
 */
package com.ixtevel.android.knowledge

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.ixtevel.android.model.ContentBlock
import com.ixtevel.android.model.ContentBlockDeserializer

import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager for the exercise knowledge base.
 */
@Singleton
class ExerciseKnowledgeManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Keyed by asset path; knowledgeAsset synchronizes on this map, so concurrent first lookups
     * parse the file only once.
     */
    private val cache = mutableMapOf<String, List<ExerciseKnowledge>>()

    private val gson = GsonBuilder()
        .apply {
            registerTypeAdapter(ContentBlock::class.java, ContentBlockDeserializer())
            setStrictness(Strictness.LENIENT)
        }
        .create()

    private fun entries(): List<ExerciseKnowledge> = cache.knowledgeAsset(context, gson, ASSET)

    /** The entry with this id, or null when the knowledge base has none. */
    suspend fun getExercise(id: String): ExerciseKnowledge? = withContext(Dispatchers.IO) {
        // Linear scan over the cached list: with duplicate ids the first match wins, and a missing
        // id gives null.
        entries().find { it.id == id }
    }

    private companion object {
        const val ASSET = "knowledge/exercises.json"
    }
}
