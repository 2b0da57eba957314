package app.favorites2

/** Test tags for items on the favorite channels layout. */
enum class FavoriteChannelsTag {
    /**
     * Renaming an entry changes the tag that tests match on.
     */
    FAVORITE_CHANNELS_LIST,
    FAVORITE_CHANNEL_TITLE,
    RESET_BUTTON,
    SAVE_BUTTON,
}
