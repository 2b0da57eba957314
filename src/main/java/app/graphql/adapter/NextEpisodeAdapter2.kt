/*
 * Handles the top-level data of the next-episode query, which is a single nullable nextEpisode
 * object whose fields ShowItemAdapter reads and writes.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.NextEpisode

object NextEpisodeAdapter2: Adapter<GetNextEpisodeOfEpisodeQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeOfEpisodeQuery.Data {
        var nextEpisode: NextEpisode? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null and a missing nextEpisode key both end with nextEpisode null, so
                // this adapter never reports it as missing.
                0 -> nextEpisode = Adapters.nullable(Adapters.obj(ShowItemAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNextEpisodeOfEpisodeQuery.Data(
                nextEpisode
        )
    }

    /**
     * The key is always written, as null when value.nextEpisode is null, so the output shape does
     * not depend on whether an episode exists.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNextEpisodeOfEpisodeQuery.Data) {
        writer.name("nextEpisode")
        Adapters.nullable(Adapters.obj(ShowItemAdapter)).toJson(writer, customScalarAdapters, value.nextEpisode)
    }

    private val FIELD_NAMES = listOf("nextEpisode")
}
