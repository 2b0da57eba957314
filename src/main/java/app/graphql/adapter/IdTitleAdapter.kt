/*
 * Maps the sports competition of PlayerMetadataByAssetIdQuery, an id and a title that are both
 * required strings, to and from JSON. fromJson reads the two by index, checks each for presence,
 * and builds the object; toJson writes them in the same id-then-title order.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PlayerMetadataByAssetIdQuery
import json.JsonReader
import json.JsonWriter2

object IdTitleAdapter: Adapter<PlayerMetadataByAssetIdQuery.SportsCompetition> {
    private val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.SportsCompetition {
        var id: String? = null
        var title: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Both values use the non-null String adapter.
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Each field is checked on its own, id first, so {"title":"Cup"} is reported as missing id
        // and {"id":"c1"} as missing title.
        if (id == null) {
            FieldErrors.missingField(reader, "id")
        }

        if (title == null) {
            FieldErrors.missingField(reader, "title")
        }

        return PlayerMetadataByAssetIdQuery.SportsCompetition(
            id = id,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.SportsCompetition) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
