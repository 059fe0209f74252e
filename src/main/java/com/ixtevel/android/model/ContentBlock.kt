/*
 * Models the kinds of content a section can hold as a closed set of immutable data classes, so a
 * when over ContentBlock can cover every case without an else branch.
 */
package com.ixtevel.android.model

sealed class ContentBlock {
    data class Text(val markdown: String) : ContentBlock()
    data class Image(val name: String, val caption: String, val aspectRatio: Double? = null) : ContentBlock()
    data class Video(
        val name: String,
        val coverImageName: String,
        val title: String,
        val durationSeconds: Int? = null,
    ) : ContentBlock()
    data class Exercise(val exerciseId: String, val showPreview: Boolean) : ContentBlock()
    data class Tip(val style: TipStyle, val title: String, val markdown: String) : ContentBlock()
}
