/*
 * The companion is the o_2 factory that builds a new SeasonQuery2 from the given adapters. It also
 * declares t_2 values made from argument-name strings, and the c1_2 value for "Season". Companion
 * properties initialize in declaration order, so every t_2 exists before seasonType is built.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class SeasonQuery {
  companion object SeasonCompanion : o_2<SeasonQuery2> {
    /** The schema type, under the name most callers read. */
    val type get() = seasonType
    private val firstArg: t_2 = t_2.a_2("first").a()

    private val offsetArg: t_2 = t_2.a_2("offset").a()

    /**
     * numberArg is the only t_2 left public; the rest are private to the companion.
     */
    val numberArg: t_2 = t_2.a_2("number").a()

    private val orderByArg: t_2 = t_2.a_2("orderBy").a()

    private val sortArg: t_2 = t_2.a_2("sort").a()

    /**
     * These repeat the names of firstArg and offsetArg. The same pair appears again as
     * firstArg3/offsetArg3 and firstArg4/offsetArg4.
     */
    private val firstArg2: t_2 = t_2.a_2("first").a()

    private val offsetArg2: t_2 = t_2.a_2("offset").a()

    private val licenseTypeArg: t_2 = t_2.a_2("licenseType").a()

    private val licenseFilterArg: t_2 = t_2.a_2("licenseFilter").a()

    private val firstArg3: t_2 = t_2.a_2("first").a()

    private val offsetArg3: t_2 = t_2.a_2("offset").a()

    private val typeArg: t_2 = t_2.a_2("type").a()

    private val typesArg: t_2 = t_2.a_2("types").a()

    private val depthArg: t_2 = t_2.a_2("depth").a()

    private val firstArg4: t_2 = t_2.a_2("first").a()

    private val offsetArg4: t_2 = t_2.a_2("offset").a()

    private val typesArg2: t_2 = t_2.a_2("types").a()

    private val depthArg2: t_2 = t_2.a_2("depth").a()

    private val licenseFilterArg2: t_2 = t_2.a_2("licenseFilter").a()

    private val typeArg2: t_2 = t_2.a_2("type").a()

    /**
     * AssetType.assetType is passed to b() as a one-element list before a() finishes the value.
     */
    val seasonType: c1_2 = c1_2.a_2("Season").b(listOf(
        AssetType.assetType)).a()

    /**
     * The factory's product is SeasonQuery2, not SeasonQuery itself.
     */
    override fun a(customScalarAdapters: e0_2): SeasonQuery2 =
        SeasonQuery2(customScalarAdapters)
  }
}
