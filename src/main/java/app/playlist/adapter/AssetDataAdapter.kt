/*
 * Reads an object's __typename, then reads the same object a second time through
 * OnDemandPlaybackContentAdapter, and pairs both results in an Asset. Writing emits __typename
 * first and then lets the fragment adapter write its own fields into the same object.
 */
package app.playlist.adapter

import app.graphql.adapters.OnDemandPlaybackContentAdapter
import app.playback3.OnDemandPlaybackContentQuery.Asset

object AssetDataAdapter : pb.a_2<Asset> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Asset {
        var __typename: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment reads the same object again
        reader.z()
        // The fragment is read for every typename, with no type test, and this read comes before
        // the missing-__typename case is handled.
        val onDemandPlaybackContentFragment = OnDemandPlaybackContentAdapter.fromJson(reader, customScalarAdapters)

        if (__typename == null) pb.f_2.a(reader, "__typename")

        return Asset(
            __typename,
            onDemandPlaybackContentFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Asset) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        OnDemandPlaybackContentAdapter.toJson(writer, customScalarAdapters, value.onDemandPlaybackContentFragment)
    }
}
