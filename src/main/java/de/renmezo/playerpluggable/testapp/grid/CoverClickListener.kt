/*
 * Handles a grid cover click: tracks it with the clicked position and the fragment's last
 * position, then routes the cover one of two ways depending on a toggle.
 */
package de.renmezo.playerpluggable.testapp.grid

import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.apollo.TrackableCover
import de.renmezo.playerpluggable.testapp.widget.CoverTrackingEvents
import de.renmezo.tracking.segment.events.GridSource

internal class CoverClickListener(private val fragment: BrandGridFragment) : (TrackableCover, Int) -> Unit {

    override fun invoke(cover: TrackableCover, gridPosition: Int) {
        fragment.tracker.track(
            CoverTrackingEvents.createEvent(
                cover,
                gridPosition,
                fragment.lastPosition(),
                GridSource.GRID
            )
        )

        // Toggle on uses the nav controller; toggle off forwards the cover to the navigator.
        if (fragment.toggleRouter.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
            fragment.navigateToCover(cover)
        } else {
            fragment.sendCoverEvent(cover)
        }
    }
}
