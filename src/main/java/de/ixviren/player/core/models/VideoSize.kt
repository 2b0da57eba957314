package de.ixviren.player.core.models

/**
 * The size of the video the player shows, in pixels.
 */
data class VideoSize(val width: Int, val height: Int)

/** Width over height; 0 while the height is unknown. */
val VideoSize.aspectRatio: Float
    get() = if (height == 0) 0f else width / height.toFloat()

/** No picture yet: either side is zero. */
fun VideoSize.isEmpty(): Boolean = width <= 0 || height <= 0
