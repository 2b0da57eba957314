package app.editorial.featured

/**
 * ROOT is the only placement. It is handed to LazyBlockRow.
 */
enum class FeaturedBlockPlacement {
    ROOT;
}
