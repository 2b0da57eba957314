/*
 * Holds a seek thumbnail's position, its screen x and its image; bitmap stays null until one is
 * set.
 */
package app.seekbar

import android.graphics.Bitmap

internal data class ThumbnailState(
    val position: Double = 0.0,
    val screenXPosition: Int = 0,
    val bitmap: Bitmap? = null,
)
