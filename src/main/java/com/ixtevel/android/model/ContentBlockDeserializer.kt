/*
 * Builds the ContentBlock subclass named by a JSON object's "type" string and reads that
 * subclass's fields by key. Required fields are read directly. Optional ones use safe calls with
 * defaults, and a tip's style is passed back through the Gson context.
 */
package com.ixtevel.android.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ContentBlockDeserializer : JsonDeserializer<ContentBlock> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ContentBlock {

        // Arrays, primitives and JSON null are rejected here with IllegalStateException before any
        // key is read.
        if (!json.isJsonObject) {
            throw IllegalStateException("Not a JSON Object: $json")
        }

        val jsonObj = json.asJsonObject

        // A missing "type" key makes the lookup return null, so this line throws instead of
        // reaching the else branch.
        val type = jsonObj["type"].asString

        // Matching is exact and case-sensitive, so "Image" falls to else and throws. Missing
        // optional keys get defaults: no caption gives "", no showPreview gives true, and no
        // aspectRatio or durationSeconds gives null.
        return when (type) {

            "text" ->
                ContentBlock.Text(
                    markdown = jsonObj["markdown"].asString
                )

            "image" ->
                ContentBlock.Image(
                    name = jsonObj["name"].asString,
                    caption = jsonObj["caption"]?.asString ?: "",
                    aspectRatio = jsonObj["aspectRatio"]?.asDouble
                )

            "video" ->
                ContentBlock.Video(
                    name = jsonObj["name"].asString,
                    coverImageName = jsonObj["coverImageName"].asString,
                    title = jsonObj["title"].asString,
                    durationSeconds = jsonObj["durationSeconds"]?.asInt
                )

            "exercise" ->
                ContentBlock.Exercise(
                    exerciseId = jsonObj["exerciseId"].asString,
                    showPreview = jsonObj["showPreview"]?.asBoolean ?: true
                )

            "tip" ->
                ContentBlock.Tip(
                    style = context.deserialize(
                        jsonObj["style"],
                        TipStyle::class.java
                    ),
                    title = jsonObj["title"].asString,
                    markdown = jsonObj["markdown"].asString
                )

            else ->
                throw IllegalArgumentException(
                    "Unknown ContentBlock type: $type"
                )
        }
    }
}
