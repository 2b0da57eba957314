/*
 * Maps the video of GetBonusQuery, a nullable duration and a required id, to and from JSON. Fields
 * are matched by their index in RESPONSE_NAMES, so duration may come before or after id in the
 * input; toJson always emits duration first.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.GetBonusQuery
import json.JsonReader
import json.JsonWriter2

object DurationIdAdapter: Adapter<GetBonusQuery.Video> {
    private val RESPONSE_NAMES = listOf("duration", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBonusQuery.Video {
        var duration: Int? = null
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent duration and an explicit JSON null both leave it null.
                0 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only id is required: {"id":"v1"} yields duration null, while {"duration":30} is reported
        // as missing id.
        if (id == null) {
            FieldErrors.missingField(reader, "id")
        }

        return GetBonusQuery.Video(
            duration = duration,
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: GetBonusQuery.Video) {
        writer.name("duration")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
