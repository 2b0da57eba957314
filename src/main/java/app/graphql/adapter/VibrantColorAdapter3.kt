/*
 * Reads and writes an image object with one vibrantColor field for
 * PlayerMetadataByAssetIdQuery.Image2, matching the key by its index in RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object VibrantColorAdapter3 : a_2<PlayerMetadataByAssetIdQuery.Image2> {
    private val RESPONSE_NAMES: List<String> = listOf("vibrantColor")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.Image2 {
        var vibrantColor: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> vibrantColor = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // vibrantColor is read with the same b_2.a call used for the id and url fields in the
        // other adapters. If it is still null after the loop, it takes the result of pb.f_2.a for
        // the key "vibrantColor".
        return PlayerMetadataByAssetIdQuery.Image2(
            vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlayerMetadataByAssetIdQuery.Image2) {
        writer.G("vibrantColor")
        b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
}
