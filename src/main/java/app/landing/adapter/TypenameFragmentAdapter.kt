/*
 * Reads one block by reading __typename first, then calling reader.z(). It then passes the same
 * reader to BlockFragmentAdapter for the block's fragment fields. toJson writes __typename
 * followed by the fragment's fields into one object.
 */
package app.landing.adapter

import app.landing.LandingPageModels
import data.block.BlockFragmentAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypenameFragmentAdapter : a_2<LandingPageModels.Block> {
    private val typenameField = listOf("__typename")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): LandingPageModels.Block {
        var typename: String? = null
        while (reader.b2(typenameField) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
        }
        reader.z()
        val blockFragment = BlockFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The typename check runs only after the fragment has been read. A missing __typename is
        // therefore reported through pb.f_2.a after BlockFragmentAdapter has consumed the reader.
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }

        return LandingPageModels.Block(typename, blockFragment)
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: LandingPageModels.Block
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
        BlockFragmentAdapter.toJson(writer, customScalarAdapters, value.blockFragment)
    }
}
