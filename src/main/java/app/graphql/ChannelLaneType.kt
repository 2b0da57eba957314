/*
 * Companion exposes the "ChannelLane" pb.c1_2 value, whose build passes BlockSelections.blockType
 * to b. Its factory a returns a new ChannelLaneQuery on each call. The first, offset and
 * includeUpcoming argument values stay private to the companion.
 */
package app.graphql

public class ChannelLaneType {
  public companion object : pb.o_2<ChannelLaneQuery> {
    // Field argument definitions
    private val firstArgument: pb.t_2 = pb.t_2.a_2("first").a()

    private val offsetArgument: pb.t_2 = pb.t_2.a_2("offset").a()

    private val includeUpcomingArgument: pb.t_2 = pb.t_2.a_2("includeUpcoming").a()

    public val type: pb.c1_2 = pb.c1_2.a_2("ChannelLane").b(listOf(BlockSelections.blockType)).a()

    override fun a(customScalarAdapters: pb.e0_2): ChannelLaneQuery = ChannelLaneQuery(customScalarAdapters)
  }
}
