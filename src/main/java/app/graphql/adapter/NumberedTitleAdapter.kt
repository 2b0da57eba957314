/*
 * Converts a season object of the player metadata query, with id, title and number, to and from
 * PlayerMetadataByAssetIdQuery.Season. toJson writes the fields in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object NumberedTitleAdapter : pb.a_2<PlayerMetadataByAssetIdQuery.Season> {
    private val RESPONSE_NAMES = listOf("id", "title", "number")
    
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.Season {
        var _id: String? = null
        var _title: String? = null
        var _number: Int? = null
        // Branches 0 to 2 follow the order of RESPONSE_NAMES, and any other index ends the loop.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> _id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> _title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> _number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and title fall back to pb.f_2.a when absent, while number may stay null. For example,
        // input with only id and title gives Season(number = null).
        val __id = _id ?: pb.f_2.a(reader, "id")
        val __title = _title ?: pb.f_2.a(reader, "title")
        return PlayerMetadataByAssetIdQuery.Season(
            id = __id,
            title = __title,
            number = _number,
        )
    }
    
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerMetadataByAssetIdQuery.Season) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
    }
}
