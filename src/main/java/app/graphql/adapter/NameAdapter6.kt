/*
 * Converts a cast entry of the player metadata query, which holds just a name, to and from
 * PlayerMetadataByAssetIdQuery.Cast.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object NameAdapter6 : pb.a_2<PlayerMetadataByAssetIdQuery.Cast> {
    private val RESPONSE_NAMES = listOf("name")
    
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerMetadataByAssetIdQuery.Cast {
        var _name: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> _name = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is required. If the loop ended without ever seeing index 0, the result of pb.f_2.a
        // with "name" is used instead.
        val __name = _name ?: pb.f_2.a(reader, "name")
        return PlayerMetadataByAssetIdQuery.Cast(
            name = __name,
        )
    }
    
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerMetadataByAssetIdQuery.Cast) {
        writer.G("name")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.name)
    }
}
