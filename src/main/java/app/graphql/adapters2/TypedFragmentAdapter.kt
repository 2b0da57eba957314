/*
 * Maps a GenreItem-typed object. fromJson reads __typename, calls reader.z() and reads the
 * fragment fields through ImageTileAdapter into genreItemFragment. toJson writes __typename and
 * then the fragment. The fragment is read whatever the type name is.
 */
package app.graphql.adapters2

import app.blocks.GenreBlockQuery
import app.graphql.response.ImageTileAdapter

object TypedFragmentAdapter : pb.a_2<GenreBlockQuery.OnGenreItem> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GenreBlockQuery.OnGenreItem {
        var __typename: String? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return reader.run {
            // read the same object again for the fragment fields
            z()

            val genreItemFragment = ImageTileAdapter.fromJson(reader, customScalarAdapters)

            // The missing-__typename check comes after the fragment read, so ImageTileAdapter has
            // already run by the time pb.f_2.a is reached.
            if (__typename == null) {
                pb.f_2.a(reader, "__typename")
            }
            GenreBlockQuery.OnGenreItem(
                __typename = __typename,
                genreItemFragment = genreItemFragment
            )
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GenreBlockQuery.OnGenreItem) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment is written with no key of its own, straight after __typename.
        ImageTileAdapter.toJson(writer, customScalarAdapters, value.genreItemFragment)
    }
}
