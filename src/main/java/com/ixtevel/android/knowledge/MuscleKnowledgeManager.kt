package com.ixtevel.android.knowledge

import android.content.Context

import com.google.gson.GsonBuilder
import com.ixtevel.android.model.ContentBlockDeserializer

import dagger.hilt.android.qualifiers.ApplicationContext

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
            b(ContentBlockDeserializer())
            c()
        }
        .create()

}
