/*
 * Reads and writes LandscapeBlockQuery.OnClip, which pairs a __typename with a clip fragment that
 * ClipAdapter reads and writes. There is no type check: the fragment is always read right after
 * the __typename loop and a reader.z() call. toJson always writes the fragment directly after
 * __typename, with no key of its own.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.LandscapeBlockQuery
import app.graphql.response.ClipAdapter
import tb.f_2
import tb.g_2

object ModuleItemAdapter : a_2<LandscapeBlockQuery.OnClip> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LandscapeBlockQuery.OnClip {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()
        val clipFragment = ClipAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported to pb.f_2.a by field name, and this happens only after
        // ClipAdapter has run.
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return LandscapeBlockQuery.OnClip(
            typename,
            clipFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LandscapeBlockQuery.OnClip) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        ClipAdapter.toJson(writer, customScalarAdapters, value._clipFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
