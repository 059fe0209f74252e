package com.ixtevel.android.knowledge

import android.content.Context

import com.google.gson.Gson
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

    private fun entries(): List<MuscleKnowledge> = cache.knowledgeAsset(context, gson, ASSET)

    /** The entry with this id, or null when the knowledge base has none. */
    suspend fun getMuscle(id: String): MuscleKnowledge? = withContext(Dispatchers.IO) {
        entries().find { it.id == id }
    }

    private companion object {
        const val ASSET = "knowledge/muscles.json"
    }
}

/** Reads a bundled knowledge list once into this cache; later calls are served from it. */
internal inline fun <reified T> MutableMap<String, List<T>>.knowledgeAsset(context: Context, gson: Gson, asset: String): List<T> =
    synchronized(this) {
        getOrPut(asset) { context.assets.open(asset).bufferedReader().use { gson.fromJson(it, object : TypeToken<List<T>>() {}.type) } }
    }
