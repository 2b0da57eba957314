/*
 * Width and height of the video surface in plain integers.
 */
package asset.model

data class VideoSurfaceDimensions(
    val width: Int,
    val height: Int,
) {
    companion object {
        /**
         * Shared zero-by-zero instance, which isEmpty reports as empty.
         */
        private val EMPTY = VideoSurfaceDimensions(0, 0)
        val empty: VideoSurfaceDimensions
            get() = EMPTY
    }
}
