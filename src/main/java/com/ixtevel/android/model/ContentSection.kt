/*
 * Groups a section's blocks, in list order, under a key and a title.
 */
package com.ixtevel.android.model

data class ContentSection(
    val key: String,
    val title: String,
    val blocks: List<ContentBlock>,
)
