package com.ixtevel.android.model

/**
 * 肌肉元数据
 */
data class MuscleMetadata(
    val id: String,
    val name: String,
    val englishName: String,
    val category: MuscleCategory,
)
