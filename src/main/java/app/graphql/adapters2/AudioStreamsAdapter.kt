/*
 * Reads and writes the OnBrand shape. A loop collects the __typename, isRadio and audioStreams
 * keys, then BrandAdapter reads brandFragment with no type check. toJson emits the same three keys
 * in list order, followed by that fragment.
 */
package app.graphql.adapters2

import app.blocks.RadioChannelBlockQuery.AudioStream as Link
import app.blocks.RadioChannelBlockQuery.OnBrand
import app.graphql.response.BrandAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Adapter implementation for [OnBrand].
 */
object AudioStreamsAdapter : a_2<OnBrand> {
    private val responseKeys = listOf(
        "__typename",
        "isRadio",
        "audioStreams",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): OnBrand {
        var typename: String? = null
        var isRadio: Boolean? = null
        var audioStreams: List<Link?>? = null

        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> isRadio = b_2.l.fromJson(reader, customScalarAdapters)
                // The stream list is built by nesting b_2 wrappers around LinkAdapter. toJson uses
                // the identical nesting for audioStreams, so a change to one chain has to be
                // mirrored in the other.
                2 -> audioStreams = b_2.b(b_2.a(b_2.b(b_2.c(LinkAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The brand fragment read follows the loop with no check on __typename, so every OnBrand
        // gets a brandFragment.
        reader.z()
        val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)

        // Only __typename has a fallback, pb.f_2.a with the key name. A missing isRadio or
        // audioStreams reaches OnBrand as null.
        return OnBrand(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            isRadio = isRadio,
            audioStreams = audioStreams,
            brandFragment = brandFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: OnBrand) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.G("isRadio")
        b_2.l.toJson(writer, customScalarAdapters, value.isRadio)
        writer.G("audioStreams")
        b_2.b(b_2.a(b_2.b(b_2.c(LinkAdapter, false)))).toJson(writer, customScalarAdapters, value.audioStreams)

        BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
    }
}
