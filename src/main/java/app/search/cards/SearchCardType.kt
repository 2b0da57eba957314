package app.search.cards

/** The kind of a search card: a brand (channel) card or a media card. */
enum class SearchCardType {
    MEDIA,
    BRAND,
}
