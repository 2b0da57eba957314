package app.search.cards

/**
 * Test tags for the parts of a search result card.
 */
enum class Tags {
    ROOT, POSTER, POSTER_HEADER, BRAND_LOGO, TITLE, SUBTITLE
}

/**
 * Test tags for the search card placeholder.
 */
enum class PlaceholderTags {
    ROOT
}
