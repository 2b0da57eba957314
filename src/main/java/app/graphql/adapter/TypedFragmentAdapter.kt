/*
 * Converts the Parent object of PlayerMetadataByAssetIdQuery. __typename comes from the
 * RESPONSE_NAMES loop, and the rest of the same JSON object goes to MediaItemAdapter2 as
 * extraItemParent. toJson writes __typename and then lets MediaItemAdapter2 write extraItemParent
 * through the same writer.
 */
package app.graphql.adapter

import adapter.MediaItemAdapter2
import app.graphql.query.PlayerMetadataByAssetIdQuery

object TypedFragmentAdapter : pb.a_2<PlayerMetadataByAssetIdQuery.Parent> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayerMetadataByAssetIdQuery.Parent {
        var __typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read from the same object
        val extraItemParent = reader.z().let {
            // Unlike the other __typename adapters here, this one reads its fragment with
            // MediaItemAdapter2 from the adapter package, not with a schema fragment
            // ResponseAdapter.
            MediaItemAdapter2.fromJson(reader, customScalarAdapters)
        }
        // __typename is checked only after MediaItemAdapter2 has read from the reader.
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return PlayerMetadataByAssetIdQuery.Parent(
            __typename = __typename,
            extraItemParent = extraItemParent,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlayerMetadataByAssetIdQuery.Parent
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        MediaItemAdapter2.toJson(writer, customScalarAdapters, value.extraItemParent)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
