/*
 * The companion acts as the factory for RecoForYouLane. Its a builds a new lane from the given
 * adapters on each call, and getType returns a shared type description that includes
 * AccountSettingsState.type. The argument descriptors are all created when the companion is first
 * initialised.
 */
package app.graphql

class RecoForYouLaneQuery {
  companion object : pb.o_2<RecoForYouLane> {
    /**
     * Each argument name is built twice, once in this first set and again in the second set,
     * giving separate descriptor objects with equal names.
     */
    private val segmentAnonymousIdArgument = pb.t_2.a_2("segmentAnonymousId").a()

    private val firstArgument = pb.t_2.a_2("first").a()

    private val offsetArgument = pb.t_2.a_2("offset").a()

    private val includeUpcomingArgument = pb.t_2.a_2("includeUpcoming").a()

    private val secondFirstArgument = pb.t_2.a_2("first").a()

    private val secondOffsetArgument = pb.t_2.a_2("offset").a()

    private val secondSegmentAnonymousIdArgument = pb.t_2.a_2("segmentAnonymousId").a()

    private val secondIncludeUpcomingArgument = pb.t_2.a_2("includeUpcoming").a()

    /**
     * Built once, listing the Lane interface type; getType always returns this same
     * instance.
     */
    private val type: pb.c1_2 =
        pb.c1_2.a_2("RecoForYouLane").b(listOf(AccountSettingsState.type)).a()

    fun getType(): pb.c1_2 = type

    /**
     * Returns a new RecoForYouLane on every call and passes the adapters through unchanged.
     */
    override fun a(customScalarAdapters: pb.e0_2): RecoForYouLane =
        RecoForYouLane(customScalarAdapters)
  }

}
