/*
 * Keeps GateKeeper sets per app id in nested concurrent maps, written whole by replaceGateKeepers
 * and read back as lists by getGateKeepers.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {

    private val gateKeepersByAppId: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Null means nothing was ever stored for this id; a stored empty list gives an empty
        // result.
        val gateKeepers = gateKeepersByAppId[appId] ?: return null
        return gateKeepers.map { it.value }
    }

    fun replaceGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // Duplicate names keep the last entry, so [a=true, a=false] stores a=false.
        gateKeepersByAppId[appId] = gateKeeperList.associateByTo(ConcurrentHashMap()) { it.name }
    }

}
