package com.ixtevel.android.model

import java.util.Date

/**
 * 肌肉详情数据模型
 */
data class MuscleDetail(
    val id: String,
    val name: String,
    val englishName: String,
    val summary: String,
    val sections: List<ContentSection>,
    val relatedExercises: List<String>,
    val version: String,
    val lastUpdated: Date,
)
