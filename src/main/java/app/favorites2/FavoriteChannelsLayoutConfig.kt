package app.favorites2

/** Configuration for [FavoriteChannelsLayout]. */
data class FavoriteChannelsLayoutConfig(
    val onDismiss: (Set<String>) -> Unit,
)
