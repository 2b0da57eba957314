package theme

/** The sizes of an interaction teaser's question headline. */
enum class TeaserSize {
    SM,
    LG,
}
