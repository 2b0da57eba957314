/*
 * Converts a GetSeriesQuery.Video to and from JSON. fromJson collects duration, id, audioLanguages
 * and licenses in the loop, checks id and builds the Video. toJson writes the same four keys in
 * list order with matching adapter chains.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object MediaVariantAdapter : a_2<GetSeriesQuery.Video> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetSeriesQuery.Video {
        var duration: Int? = null
        var id: String? = null
        var audioLanguages: List<GetSeriesQuery.AudioLanguage?>? = null
        var licenses: List<GetSeriesQuery.License?>? = null

        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> duration = b_2.k.fromJson(reader, customScalarAdapters)
                1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                // The chain here is b_2.b(b_2.a(b_2.b(...))), unlike the b_2.a(b_2.b(...)) order
                // used in the other adapters. toJson must use the identical chain for each list.
                2 -> audioLanguages = b_2.b(b_2.a(b_2.b(b_2.d(NameAdapter3, false, 1, null)))).fromJson(reader, customScalarAdapters)
                3 -> licenses = b_2.b(b_2.a(b_2.b(b_2.d(DateRangeAdapter3, false, 1, null)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is passed to pb.f_2.a when null, so duration, audioLanguages and licenses may
        // all be null in the result.
        if (id == null) {
            pb.f_2.a(reader, "id")
        }

        // licenses?.filterNotNull() keeps a null list as null but drops null entries, so [L1,
        // null] becomes [L1]. audioLanguages keeps its null entries.
        return GetSeriesQuery.Video(
            duration = duration,
            id = id,
            audioLanguages = audioLanguages,
            licenses = licenses?.filterNotNull()
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetSeriesQuery.Video) {
        writer.G("duration")
        b_2.k.toJson(writer, customScalarAdapters, value.duration)
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("audioLanguages")
        b_2.b(b_2.a(b_2.b(b_2.d(NameAdapter3, false, 1, null)))).toJson(writer, customScalarAdapters, value.audioLanguages)
        writer.G("licenses")
        b_2.b(b_2.a(b_2.b(b_2.d(DateRangeAdapter3, false, 1, null)))).toJson(writer, customScalarAdapters, value.licenses)
    }

    private val FIELD_NAMES = listOf("duration", "id", "audioLanguages", "licenses")
}
