package playback4

/**
 * Tells the Ad layout where to display a child.
 */
enum class AdLayoutSlot {
    /**
     * Constant order fixes each ordinal, so reordering changes ordinal values.
     */
    CONTROLS,
    AGE_RATING,
    PRODUCT_PLACEMENT,
    STICKY_CORNER_LOGO,
    GONE;
}
