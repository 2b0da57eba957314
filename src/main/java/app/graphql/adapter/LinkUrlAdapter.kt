/*
 * Converts SingleBlockQuery.TargetLink, which holds one required url string, between JSON and
 * Kotlin.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.SingleBlockQuery
import json.JsonReader
import json.JsonWriter2

object LinkUrlAdapter : Adapter<SingleBlockQuery.TargetLink> {

    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): SingleBlockQuery.TargetLink {
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // url is read with the required string adapter, so it is expected as a non-null
                // string. If the key never appears, url stays null, and the return below sends it
                // to FieldErrors.missingField.
                0 -> url = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SingleBlockQuery.TargetLink(
            url = url ?: FieldErrors.missingField(reader, "url"),
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: SingleBlockQuery.TargetLink
    ) {
        // Only the name/value pair is written; the caller opens and closes the enclosing object.
        writer.name("url")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
