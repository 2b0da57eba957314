package scaling

/**
 * This mode defines how the video should be scaled to fit into view container
 */
enum class ResizeMode {
    /**
     * Fit video into view area
     */
    Fit,

    /**
     * Fit video into view width
     */
    FixedWidth,

    /**
     * Fit video into view height
     */
    FixedHeight
}
