/*
 * Companion exposes the "SportsMatch" value, built with AssetType.assetType passed to b, and
 * factory a, which creates a SportsMatchQuery from the scalar adapters. It also keeps eleven
 * private argument values built from only five distinct names.
 */
package app.graphql

public class SportsMatchType {
  public companion object : pb.o_2<SportsMatchQuery> {
    // Field argument definitions
    private val firstArgument: pb.t_2 = pb.t_2.a_2("first").a()

    private val offsetArgument: pb.t_2 = pb.t_2.a_2("offset").a()

    private val typeArgument: pb.t_2 = pb.t_2.a_2("type").a()

    /**
     * Same name string as typeArgument but a separate instance; only the second and third prefixes
     * tell the duplicates of type, first and offset apart.
     */
    private val secondTypeArgument: pb.t_2 = pb.t_2.a_2("type").a()

    private val returnFallbackArgument: pb.t_2 = pb.t_2.a_2("returnFallback").a()

    private val secondFirstArgument: pb.t_2 = pb.t_2.a_2("first").a()

    private val secondOffsetArgument: pb.t_2 = pb.t_2.a_2("offset").a()

    private val thirdTypeArgument: pb.t_2 = pb.t_2.a_2("type").a()

    private val thirdFirstArgument: pb.t_2 = pb.t_2.a_2("first").a()

    private val thirdOffsetArgument: pb.t_2 = pb.t_2.a_2("offset").a()

    private val typesArgument: pb.t_2 = pb.t_2.a_2("types").a()

    public val type: pb.c1_2 = pb.c1_2.a_2("SportsMatch").b(listOf(AssetType.assetType)).a()

    override fun a(customScalarAdapters: pb.e0_2): SportsMatchQuery = SportsMatchQuery(customScalarAdapters)
  }
}
