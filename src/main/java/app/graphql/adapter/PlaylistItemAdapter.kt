/*
 * Builds a PlaylistByIdQuery.Playlist from two reads of the same JSON object. The first read takes
 * __typename. The reader is then rewound with reader.z() so the PlaylistFragment adapter can read
 * the whole object itself. toJson writes __typename and then lets the fragment adapter add its
 * fields to the same object.
 */
package app.graphql.adapter

import app.graphql.query.PlaylistByIdQuery
import de.ixviren.graphql.schema.fragment.PlaylistFragmentImpl_ResponseAdapter

object PlaylistItemAdapter : pb.a_2<PlaylistByIdQuery.Playlist> {
    /**
     * Only __typename is listed, so the loop stops at any other index and leaves the remaining
     * fields for the fragment adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlaylistByIdQuery.Playlist {
        var __typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object again
        reader.z()
        val playlistFragment = PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment.fromJson(reader, customScalarAdapters)

        // This check runs after the fragment has been read, so the fragment adapter runs even when
        // __typename is absent.
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
        }

        return PlaylistByIdQuery.Playlist(
            __typename = __typename,
            playlistFragment = playlistFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlaylistByIdQuery.Playlist
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment is written without a name of its own, so its fields land directly beside
        // __typename in one object.
        PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment.toJson(writer, customScalarAdapters, value.playlistFragment)
    }
}
