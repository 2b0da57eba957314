/*
 * Holds a type value built from the name "PlaylistItem" and creates PlaylistItemFields from the
 * given scalar adapters.
 */
package app.graphql

class PlaylistItemType2 {
  companion object : pb.o_2<PlaylistItemFields> {
    val playlistItemType: pb.c1_2 = pb.c1_2.a_2("PlaylistItem").a()

    override fun a(customScalarAdapters: pb.e0_2): PlaylistItemFields =
        PlaylistItemFields(customScalarAdapters)
  }
}
