/*
 * Reads and writes the Movie case: the loop fills `__typename`, and fills `resumePosition` via a
 * wrapper chain around ContentRefAdapter. After that, reader.z() is called and AssetDetailsAdapter
 * reads the movie fragment.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.AssetDetailsAdapter
import apollo.api.e0_2

/** Adapts the `Movie` case of [ContentItemDetailsAdapter]: `__typename`, the optional
 `resumePosition`, and the movie fragment read from the same object. */
object ResumableMovieAdapter : pb.a_2<BlockGridQuery.OnMovie> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.OnMovie {
        var __typename: String? = null
        var resumePosition: BlockGridQuery.ResumePosition2? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> resumePosition = pb.b_2.b(pb.b_2.c(ContentRefAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()
        val movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
        // A missing resumePosition is passed on as null, while a missing __typename goes to
        // pb.f_2.a rather than to the explicit throw used in ContentItemAdapter.
        return BlockGridQuery.OnMovie(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            resumePosition = resumePosition,
            _movieFragment = movieFragment
        )
    }

    /**
     * The key order here is __typename, then resumePosition, then the fragment, matching
     * ResumableEpisodeAdapter and ResumableItemAdapter.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.OnMovie) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(ContentRefAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)
        AssetDetailsAdapter.toJson(writer, customScalarAdapters, value._movieFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename", "resumePosition")
}
