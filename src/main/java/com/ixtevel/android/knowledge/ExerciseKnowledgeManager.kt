package com.ixtevel.android.knowledge

import android.content.Context

import com.google.gson.GsonBuilder
import com.ixtevel.android.model.ContentBlockDeserializer

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager for the exercise knowledge base.
 */
@Singleton
class ExerciseKnowledgeManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val cache = mutableMapOf<String, List<ExerciseKnowledge>>()

    private val gson = GsonBuilder()
        .apply {
            b(ContentBlockDeserializer())
            c()
        }
        .create()

}
