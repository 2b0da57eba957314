package de.renmezo.tracking.event

import app.tracking.TrackingItem

/**
 * Listener that receives the list of visible items.
 */
interface VisibleItemsListener {

    /**
     * The list may hold null entries. The size is passed separately and is not checked against the
     * list here.
     */
    fun onVisibleItems(visibleList: List<TrackingItem?>, size: Int)
}
