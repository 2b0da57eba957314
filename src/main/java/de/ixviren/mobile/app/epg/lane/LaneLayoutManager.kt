package de.ixviren.mobile.app.epg.lane

import android.content.Context
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController

/**
 * canScrollHorizontally returns the owning view's trackingEnabled (phones only), which is fixed
 * when that view is constructed.
 */
class LaneLayoutManager(
    context: Context,
    bottomNavController: BottomNavController,
    private val view: EpgTilesLaneView,
    orientation: Int,
    private val scrollIdleCallback: ((indexRange: List<Int>, isInitialSynchronization: Boolean) -> Unit)?
) : TrackingAwareLinearLayoutManager(context, bottomNavController, scrollIdleCallback, layoutOrientation = orientation) {
    override fun canScrollHorizontally(): Boolean = view.trackingEnabled
}
