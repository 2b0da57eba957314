/*
 * Maps the Video5 type of PlayerMetadataByAssetIdQuery, a required id and a nullable duration, to
 * and from JSON. It mirrors DurationIdAdapter with the fields in the opposite order: the index
 * cases of fromJson follow RESPONSE_NAMES, and toJson writes id before duration.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PlayerMetadataByAssetIdQuery
import json.JsonReader
import json.JsonWriter2

object IdDurationAdapter: Adapter<PlayerMetadataByAssetIdQuery.Video5> {
    private val RESPONSE_NAMES = listOf("id", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Video5 {
        var id: String? = null
        var duration: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // duration uses the nullable Int adapter, so {"id":"v5","duration":null} gives a
                // Video5 whose duration is null.
                1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id is the only required field; its absence is reported through FieldErrors.missingField.
        if (id == null) {
            FieldErrors.missingField(reader, "id")
        }

        return PlayerMetadataByAssetIdQuery.Video5(
            id = id,
            duration = duration,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Video5) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("duration")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
}
