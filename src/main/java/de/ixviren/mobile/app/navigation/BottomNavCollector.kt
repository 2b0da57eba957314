/*
 * Reacts to bottom navigation selections. Each time LIVE is selected, the activity's media manager
 * asset is cleared; every other menu is ignored.
 */
package de.ixviren.mobile.app.navigation

import kotlinx.coroutines.flow.FlowCollector
import player.state.AssetStateHolder

class BottomNavCollector(
    private val activity: HomeActivity,
) : FlowCollector<BottomNavMenu> {
    override suspend fun emit(value: BottomNavMenu) {
        when (value) {
            BottomNavMenu.LIVE -> activity.mediaManager.clearAsset()
            else -> Unit
        }
    }
}
