package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads the sports-page variant of the landing page, where sport and blocks are both required.
 */
object SportBlocksAdapter : Adapter<LandingPageQuery.OnSportsPage> {
    private val RESPONSE_NAMES = listOf(
        "sport",
        "blocks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.OnSportsPage {
        var sport: LandingPageQuery.Sport? = null
        var blocks: List<LandingPageQuery.Lane?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sport = LandingPageSportAdapter.obj().fromJson(reader, customScalarAdapters)
                // obj(true) buffers each lane so its adapter can rewind. nullable() lets single
                // entries be null, while the list itself must be present.
                1 -> blocks = LaneAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when sport or blocks never appeared in the object.
        return LandingPageQuery.OnSportsPage(
            sport = sport ?: missingField(reader, "sport"),
            blocks = blocks ?: missingField(reader, "blocks")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LandingPageQuery.OnSportsPage) {
        writer.name("sport")
        LandingPageSportAdapter.obj().toJson(writer, customScalarAdapters, value.sport)
        writer.name("blocks")
        LaneAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.blocks)
    }
}
