/*
 * Companion factory that creates SportsCompetitionFragment2 from e0_2 adapters. It also holds a
 * c1_2 value built from "SportsCompetition" with AssetType.assetType passed to b. In addition, it
 * holds twelve private t_2 values made from "first", "offset", "type" and "types", several of them
 * repeated.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class SportsCompetitionSchema {
  public companion object SportsCompetitionFactory : o_2<SportsCompetitionFragment2> {
    /**
     * Companion properties initialize top to bottom, so these twelve values are built before type
     * reads AssetType.assetType.
     */
    private val firstArg: t_2 = t_2.a_2("first").a()

    private val offsetArg: t_2 = t_2.a_2("offset").a()

    private val typeArg: t_2 = t_2.a_2("type").a()

    private val typeArgAlt: t_2 = t_2.a_2("type").a()

    private val firstEdgeArg: t_2 = t_2.a_2("first").a()

    private val offsetEdgeArg: t_2 = t_2.a_2("offset").a()

    private val firstPageArg: t_2 = t_2.a_2("first").a()

    private val offsetPageArg: t_2 = t_2.a_2("offset").a()

    private val typeNodeArg: t_2 = t_2.a_2("type").a()

    private val firstItemArg: t_2 = t_2.a_2("first").a()

    private val offsetItemArg: t_2 = t_2.a_2("offset").a()

    private val typesArg: t_2 = t_2.a_2("types").a()

    /**
     * Reading AssetType.assetType here initializes AssetType before this companion
     * finishes initializing.
     */
    public val type: c1_2 = c1_2.a_2("SportsCompetition")
        .b(listOf(AssetType.assetType))
        .a()

    override fun a(customScalarAdapters: e0_2) = SportsCompetitionFragment2(customScalarAdapters)
  }
}
