package de.ixviren.mobile.app.epg.lane

import android.content.Context
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController

/**
 * The override K returns the owning view's trackingEnabled, which is fixed when that view is
 * constructed.
 */
class LaneLayoutManager(
    context: Context,
    bottomNavController: BottomNavController,
    private val view: EpgTilesLaneView,
    orientation: Int,
    private val scrollIdleCallback: ((indexRange: List<Int>, isInitialSynchronization: Boolean) -> Unit)?
) : TrackingAwareLinearLayoutManager(context, bottomNavController, scrollIdleCallback, orientation = orientation) {
    override fun K(): Boolean = view.trackingEnabled
}
