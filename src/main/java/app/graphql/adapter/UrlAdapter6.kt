/*
 * Reads and writes PlayerMetadataByAssetIdQuery.StillImage6, an object with a single required url.
 * ContentItemAdapter2 uses it for the stillImage field of NextCompilationItem.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery

object UrlAdapter6 : pb.a_2<PlayerMetadataByAssetIdQuery.StillImage6> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayerMetadataByAssetIdQuery.StillImage6 {
        var url: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing url makes check throw IllegalStateException, so the StillImage6 built below
        // always gets a non-null url.
        check(url != null) { pb.f_2.a(reader, "url") }
        return PlayerMetadataByAssetIdQuery.StillImage6(url)
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlayerMetadataByAssetIdQuery.StillImage6
    ) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
