/*
 * Reads and writes the sport of LandingPageQuery, which holds a single required id.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.LandingPageQuery
import json.JsonReader
import json.JsonWriter2

object IdOnlyAdapter2: Adapter<LandingPageQuery.Sport> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.Sport {
        var id: String? = null

        // Any selectName result other than 0 ends the loop, so id is the only value taken from the
        // object.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        if (id == null) {
            FieldErrors.missingField(reader, "id")
        }

        return LandingPageQuery.Sport(
            id = id,
        )
    }

    /**
     * Writes just the id pair; the surrounding object must already be opened by the caller.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: LandingPageQuery.Sport) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
