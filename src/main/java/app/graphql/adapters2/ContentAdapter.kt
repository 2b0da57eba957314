/*
 * Reads and writes a LiveBlockQuery brand, imported under the alias OnSportsBrand. fromJson reads
 * only __typename in its loop and then hands the reader to ChannelFragmentAdapter for the channel
 * fragment. toJson writes __typename, followed by that fragment's output, into the same writer.
 */
package app.graphql.adapters2

import app.blocks.LiveBlockQuery.Brand as OnSportsBrand

import app.blocks.LiveBlockQuery.Brand
import app.graphql.response.ChannelFragmentAdapter

object ContentAdapter : pb.a_2<OnSportsBrand> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnSportsBrand {
        var typename: String? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Read the fragment from the same object again
        reader.z()
        // The fragment is parsed unconditionally and before the __typename check. As a result, a
        // missing __typename is handled only after ChannelFragmentAdapter has already run.
        val channelFragment = ChannelFragmentAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return OnSportsBrand(typename, channelFragment)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnSportsBrand) {
        with(writer) {
            G("__typename")
            pb.b_2.a.toJson(this, customScalarAdapters, value.__typename)

            // No G call comes before the fragment, unlike __typename, so its fields follow
            // straight after.
            ChannelFragmentAdapter.toJson(this, customScalarAdapters, value.channelFragment)
        }
    }
}
