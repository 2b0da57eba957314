/*
 * The companion creates SportsStageLane instances and exposes the SportsStage type description
 * through getType. Argument descriptors for four first and offset pairs, plus type and types, are
 * built when the companion is first initialised.
 */
package app.graphql

class SportsStageQuery {
  companion object : pb.o_2<SportsStageLane> {
    private val firstArgument = pb.t_2.a_2("first").a()

    private val offsetArgument = pb.t_2.a_2("offset").a()

    private val secondFirstArgument = pb.t_2.a_2("first").a()

    private val secondOffsetArgument = pb.t_2.a_2("offset").a()

    private val thirdFirstArgument = pb.t_2.a_2("first").a()

    private val thirdOffsetArgument = pb.t_2.a_2("offset").a()

    /**
     * The singular "type" and the plural "types" are separate argument descriptors.
     */
    private val typeArgument = pb.t_2.a_2("type").a()

    private val fourthFirstArgument = pb.t_2.a_2("first").a()

    private val fourthOffsetArgument = pb.t_2.a_2("offset").a()

    private val typesArgument = pb.t_2.a_2("types").a()

    /**
     * Despite its name, this holds the SportsStage type listing the Asset interface type;
     * getType returns it.
     */
    val query: pb.c1_2 =
        pb.c1_2.a_2("SportsStage").b(listOf(AssetType.type)).a()

  /**
   * Returns the query field, so every caller gets the same instance.
   */
  fun getType(): pb.c1_2 = query

  /**
   * Builds a new SportsStageLane each call from the given adapters.
   */
  override fun a(customScalarAdapters: pb.e0_2): SportsStageLane =
        SportsStageLane(customScalarAdapters)
  }

}
