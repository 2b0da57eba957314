/*
 * Reads and writes the Clip case: a loop collects `__typename`, then reader.z() is called and
 * ClipAdapter reads the fragment, so the fragment read always follows the loop.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.ClipAdapter
import apollo.api.e0_2

/** Adapts the `Clip` case of [ContentItemDetailsAdapter]: `__typename` plus the clip fragment read
 from the same object. */
object ClipItemAdapter : pb.a_2<BlockGridQuery.OnClip> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.OnClip {
        var __typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Called once, after the loop ends and before the fragment adapter, never inside the loop.
        reader.z()
        val clipFragment = ClipAdapter.fromJson(reader, customScalarAdapters)
        // Unlike ContentItemAdapter, there is no explicit throw for a missing __typename; the
        // elvis hands that case to pb.f_2.a.
        return BlockGridQuery.OnClip(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            _clipFragment = clipFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.OnClip) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before ClipAdapter's output, unlike `__typename`, and no null check is
        // made because fromJson always sets _clipFragment.
        ClipAdapter.toJson(writer, customScalarAdapters, value._clipFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
