/*
 * Reads and writes OnMovie. __typename and resumePosition come from the loop, then
 * AssetDetailsAdapter reads _movieFragment without a type check. toJson writes both keys before
 * the fragment.
 */
package app.graphql.adapters2

import app.blocks.LandscapeBlockQuery.OnMovie
import app.blocks.LandscapeBlockQuery.ResumePosition2
import app.graphql.response.AssetDetailsAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Adapter implementation for [OnMovie].
 */
object ProgressItemAdapter : a_2<OnMovie> {
    private val responseKeys = listOf(
        "__typename",
        "resumePosition",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): OnMovie {
        var typename: String? = null
        var resumePosition: ResumePosition2? = null

        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                // resumePosition is read and written with TypenameNodeAdapter wrapped as
                // b_2.b(b_2.c(..., true)). The chain here and the one in toJson must stay
                // identical.
                1 -> resumePosition = b_2.b(b_2.c(TypenameNodeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This read is unconditional after the loop, so _movieFragment is set for every OnMovie.
        // __typename alone falls back to pb.f_2.a when it is absent.
        reader.z()
        val movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)

        return OnMovie(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            resumePosition = resumePosition,
            _movieFragment = movieFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: OnMovie) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("resumePosition")
        b_2.b(b_2.c(TypenameNodeAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)

        AssetDetailsAdapter.toJson(writer, customScalarAdapters, value._movieFragment)
    }
}
