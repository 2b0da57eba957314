/*
 * Reads and writes a ResumeBlockQuery OnMovie made of "__typename", "resumePosition" and a movie
 * fragment. After the key loop, reader.z() is called and AssetDetailsAdapter reads the fragment
 * from the same reader. On output the fragment is written last, following the two named fields,
 * with no field name written before it.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery.MovieResumePosition
import app.blocks.ResumeBlockQuery.OnMovie
import app.graphql.response.AssetDetailsAdapter

object ResumePositionFragmentAdapter : pb.a_2<OnMovie> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename", "resumePosition")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): OnMovie {
        var __typename: String? = null
        var resumePosition: MovieResumePosition? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // resumePosition uses TypedEntryAdapter wrapped by pb.b_2.c with true and then
                // pb.b_2.b; toJson builds the identical chain.
                1 -> resumePosition = pb.b_2.b(pb.b_2.c(TypedEntryAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()

        val movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
        // Only __typename falls back, through pb.f_2.a with its key name, when it was never read.
        // The fragment is always taken from AssetDetailsAdapter.
        return OnMovie(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            resumePosition = resumePosition,
            _movieFragment = movieFragment,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: OnMovie,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(TypedEntryAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)

        AssetDetailsAdapter.toJson(writer, customScalarAdapters, value._movieFragment)
    }
}
