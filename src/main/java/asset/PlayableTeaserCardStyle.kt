package asset

/** The style of a [PlayableTeaserCard]. */
enum class PlayableTeaserCardStyle {
    /**
     * Default style. Any style other than COMPACT gets the regular widths.
     */
    REGULAR,

    /** A more compact variant. */
    COMPACT,
}
