package app.catalog2

/** A genre an asset is tagged with: its id and its display name. */
data class Genre(
    val id: String,
    val name: String,
)
