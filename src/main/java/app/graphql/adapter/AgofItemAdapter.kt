/*
 * Converts the livestream object of the next-episode query between JSON and
 * GetNextEpisodeOfEpisodeQuery.Livestream. fromJson reads fields into nullable locals until
 * selectName gives no listed index, then builds the object. toJson writes the same four fields in
 * RESPONSE_NAMES order. The position of each name in RESPONSE_NAMES is the index that fromJson
 * branches on.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import app.adapters.EnumValueThirteenAdapter
import app.graphql.VideoQuality
import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import json.JsonReader
import json.JsonWriter

object AgofItemAdapter : Adapter<GetNextEpisodeOfEpisodeQuery.Livestream> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeOfEpisodeQuery.Livestream { var _id: String? = null
        var _agofCode: String? = null
        var _title: String? = null
        var _quality: VideoQuality? = null
        while (true) {
            // The result is a position in RESPONSE_NAMES, so 2 stands for "title". Any other
            // result ends the loop. A name seen twice overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _quality = Adapters.nullable(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and title have no null default. If either was never read, f_2.a is called with the
        // reader and that field's name. agofCode and quality stay null when absent.
        return GetNextEpisodeOfEpisodeQuery.Livestream(
            id = _id ?: f_2.a(reader, "id"),
        agofCode = _agofCode,
        title = _title ?: f_2.a(reader, "title"),
        quality = _quality
        )
    }

    /**
     * Writes only name/value pairs and never opens or closes an object, so the caller must already
     * be inside one. A null agofCode or quality is passed to the nullable adapters and still gets
     * its name written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNextEpisodeOfEpisodeQuery.Livestream) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("agofCode")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("quality")
        Adapters.nullable(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "id",
        "agofCode",
        "title",
        "quality",
            )
}
