/*
 * Reads and writes the video object of the player metadata query, with its id and duration, as
 * PlayerMetadataByAssetIdQuery.Video2.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object DurationAdapter2 : pb.a_2<PlayerMetadataByAssetIdQuery.Video2> {
    private val RESPONSE_NAMES = listOf("id", "duration")
    
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.Video2 {
        var _id: String? = null
        var _duration: Int? = null
        // The loop runs until the reported index is neither 0 nor 1. A repeated index overwrites
        // the earlier value.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> _id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> _duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id goes through the pb.f_2.a fallback, and duration stays null if absent. For
        // example, input with just an id yields Video2(id, duration = null).
        val __id = _id ?: pb.f_2.a(reader, "id")
        return PlayerMetadataByAssetIdQuery.Video2(
            id = __id,
            duration = _duration,
        )
    }
    
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerMetadataByAssetIdQuery.Video2) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("duration")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
    }
}
