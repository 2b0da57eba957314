/*
 * Maps the OnSportsPage object of LandingPageQuery between JSON and Kotlin: a required sport
 * object read by IdOnlyAdapter2 and a required list of blocks read by LaneAdapter.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj

object SportBlocksAdapter : Adapter<LandingPageQuery.OnSportsPage> {
    private val RESPONSE_NAMES = listOf(
        "sport",
        "blocks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.OnSportsPage {
        var sport: LandingPageQuery.Sport? = null
        var blocks: List<LandingPageQuery.Block2?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sport = IdOnlyAdapter2.obj().fromJson(reader, customScalarAdapters)
                // nullable() allows null entries and list() reads the JSON array around them, so
                // the raw result may contain nulls.
                1 -> blocks = LaneAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LandingPageQuery.OnSportsPage(
            sport = sport ?: missingField(reader, "sport"),
            blocks = (blocks ?: missingField(reader, "blocks")).filterNotNull()
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LandingPageQuery.OnSportsPage) {
        writer.name("sport")
        IdOnlyAdapter2.obj().toJson(writer, customScalarAdapters, value.sport)
        writer.name("blocks")
        // Writing uses the same nullable element adapter, although the stored list holds no nulls
        // after reading.
        LaneAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.blocks)
    }
}
