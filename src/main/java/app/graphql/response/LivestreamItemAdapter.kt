/*
 * Converts a ChannelTeaserFragment.TeaserBrand. fromJson reads __typename and livestream in the
 * loop, then calls reader.z and passes the same reader to ChannelFragmentAdapter for the channel
 * fields. toJson writes the two keys in that order and then delegates channelFragment, so
 * RESPONSE_NAMES, the when branches and the writes must stay aligned.
 */
package app.graphql.response

object LivestreamItemAdapter : pb.a_2<ChannelTeaserFragment.TeaserBrand> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ChannelTeaserFragment.TeaserBrand {
        var typename: String? = null
        var livestream: ChannelTeaserFragment.Livestream? = null
        var channelFragment: ChannelFragment? = null
        loop@ while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // Unlike __typename, livestream gets no fallback after the loop, so it stays null
                // when the loop never reaches case 1.
                1 -> livestream = pb.b_2.b(pb.b_2.c(EpgEventsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment fields are read from the same object again.
        reader.z()
        channelFragment = ChannelFragmentAdapter.fromJson(reader, customScalarAdapters)
        return ChannelTeaserFragment.TeaserBrand(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            livestream = livestream, channelFragment = channelFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ChannelTeaserFragment.TeaserBrand) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("livestream")
        pb.b_2.b(pb.b_2.c(EpgEventsAdapter, false)).toJson(writer, customScalarAdapters, value.livestream)
        ChannelFragmentAdapter.toJson(writer, customScalarAdapters, value.channelFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "livestream")
}
