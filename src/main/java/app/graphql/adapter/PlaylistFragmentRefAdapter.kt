/*
 * Converts SingleBlockQuery.PlaylistAssets. The loop stores __typename each time b2 returns 0.
 * After the loop, z is called and PlaylistFragmentImpl_ResponseAdapter fills playlistFragment from
 * the same reader.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.f_2 as Assertions
import de.ixviren.graphql.schema.fragment.PlaylistFragmentImpl_ResponseAdapter
import tb.f_2
import tb.g_2

/**
 * Reads and writes an asset of a playlist lane of SingleBlockQuery: its __typename, and the
 * PlaylistFragment read again from the start of the same object.
 */
object PlaylistFragmentRefAdapter : a_2<SingleBlockQuery.PlaylistAssets> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SingleBlockQuery.PlaylistAssets {
        var typename: String? = null
        while (reader.b2(RESPONSE_NAMES) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
        }
        reader.z()
        val playlistFragment = PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment.fromJson(reader, customScalarAdapters)
        // The __typename check comes only after the fragment has been read. Assertions is
        // apollo.api.f_2, imported under an alias.
        return SingleBlockQuery.PlaylistAssets(
            __typename = typename ?: Assertions.a(reader, "__typename"),
            playlistFragment = playlistFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SingleBlockQuery.PlaylistAssets) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // playlistFragment is non-null in PlaylistAssets, so its fields are always written, flat
        // after __typename, inside the object the caller opened.
        PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment.toJson(writer, customScalarAdapters, value.playlistFragment)
    }
}
