/*
 * Converts between SportsMatchVideo and a JSON object carrying one required string field, "id".
 * fromJson collects names until the reader returns no listed index, then refuses an object without
 * "id".
 */
package app.graphql.response

import app.graphql.response.ResumePosition.SportsMatchVideo

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object IdFieldAdapter : Adapter<SportsMatchVideo> {
    private val fieldNames = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SportsMatchVideo {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField never returns normally, which is what lets id be passed below as non-null.
        // toJson writes only the field and leaves opening and closing the object to the caller.
        if (id == null) missingField(reader, "id")

        return SportsMatchVideo(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportsMatchVideo) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
