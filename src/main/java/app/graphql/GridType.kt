/*
 * Companion holds the "Grid" type descriptor, which is linked to the block type from
 * BlockSelections. It also declares three argument descriptors and makes GridType2 objects from
 * the adapters.
 */
package app.graphql

class GridType {
  companion object : pb.o_2<GridType2> {
    val type: pb.c1_2 = pb.c1_2.a_2("Grid").b(listOf(
        BlockSelections.blockType)).a()

    /**
     * The descriptors for "first", "offset" and "includeUpcoming" are each built from a name
     * alone.
     */
    private val firstArg: pb.t_2 =
        pb.t_2.a_2("first").a()

    private val offsetArg: pb.t_2 =
        pb.t_2.a_2("offset").a()

    private val includeUpcomingArg: pb.t_2 =
        pb.t_2.a_2("includeUpcoming").a()

    override fun a(customScalarAdapters: pb.e0_2): GridType2 =
        GridType2(customScalarAdapters)
  }
}
