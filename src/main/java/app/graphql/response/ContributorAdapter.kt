/*
 * Reads and writes ClipFragment.Tracking as a __typename plus the fields handled by
 * AssetInfoAdapter, which shares the same reader and writer.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ContributorAdapter : a_2<ClipFragment.Tracking> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ClipFragment.Tracking {
        var typename: String? = null

        while (reader.b2(RESPONSE_NAMES) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
        }

        // z() is called after the typename loop and before AssetInfoAdapter reads, so the nested
        // adapter starts from the reader as z() leaves it.
        reader.z()
        val video_tracking = AssetInfoAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) pb.f_2.a(reader, "__typename")

        return ClipFragment.Tracking(
            __typename = typename,
            jalveRixFragment = video_tracking
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ClipFragment.Tracking) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.G call comes before this one, so the nested fields follow __typename without a
        // name of their own.
        AssetInfoAdapter.toJson(writer, customScalarAdapters, value.jalveRixFragment)
    }
}
