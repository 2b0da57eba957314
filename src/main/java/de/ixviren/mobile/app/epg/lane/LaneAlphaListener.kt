/*
 * Receives an alpha value for a lane, as ParallaxScrollListener sets while scrolling.
 */
package de.ixviren.mobile.app.epg.lane

internal interface LaneAlphaListener {
    fun setLaneAlpha(alpha: Float)
}
