package com.ixtevel.android.knowledge

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken
import com.ixtevel.android.model.ContentBlock
import com.ixtevel.android.model.ContentBlockDeserializer

import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager for the muscle knowledge base.
 */
@Singleton
class MuscleKnowledgeManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val cache = mutableMapOf<String, List<MuscleKnowledge>>()

    private val gson = GsonBuilder()
        .apply {
            registerTypeAdapter(ContentBlock::class.java, ContentBlockDeserializer())
            setStrictness(Strictness.LENIENT)
        }
        .create()

    /** Reads the bundled knowledge/muscles.json once; later calls are served from the cache. */
    private fun entries(): List<MuscleKnowledge> = synchronized(cache) {
        cache.getOrPut(ASSET) {
            context.assets.open(ASSET).bufferedReader().use {
                gson.fromJson(it, object : TypeToken<List<MuscleKnowledge>>() {}.type)
            }
        }
    }

    /** The entry with this id, or null when the knowledge base has none. */
    suspend fun getMuscle(id: String): MuscleKnowledge? = withContext(Dispatchers.IO) {
        entries().find { it.id == id }
    }

    private companion object {
        const val ASSET = "knowledge/muscles.json"
    }
}
