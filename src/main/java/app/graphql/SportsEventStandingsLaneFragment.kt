/*
 * Declares a SportsEventStandingsLane fragment as an a1_2 subclass whose seven nullable properties
 * each delegate to their own holder from b(). The init block passes the type name to c before
 * those holders are created, and a() wraps a further b() result in SportsEventStandingsLaneData.
 */
package app.graphql

import de.ixviren.graphql.schema.type.SportsEventStandingsMap
import apollo.api.a1_2
import apollo.api.e0_2

class SportsEventStandingsLaneFragment(
    customScalarAdapters: e0_2
) : a1_2<SportsEventStandingsLaneData>(customScalarAdapters) {
    init {
        c("SportsEventStandingsLane")
    }
    private val idMap = b()
    var id: String? by idMap
    private val anchorIdMap = b()
    var anchorId: String? by anchorIdMap
    private val assetsMap = b()
    var assets: List<*>? by assetsMap
    private val blockGroupIdMap = b()
    var blockGroupId: String? by blockGroupIdMap
    private val headlineMap = b()
    var headline: String? by headlineMap
    private val isPersonalizedMap = b()
    var isPersonalized: Boolean? by isPersonalizedMap
    private val sportsEventStandingsMap = b()
    var sportsEventStandings: SportsEventStandingsMap? by sportsEventStandingsMap

    override fun a(): SportsEventStandingsLaneData =
        SportsEventStandingsLaneData(b())
}
