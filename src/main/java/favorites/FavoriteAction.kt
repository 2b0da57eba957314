package favorites

/** What the favourite channels sheet's rows and buttons push to FavoriteChannelsPresenter. */
sealed interface FavoriteAction {
    data object Save : FavoriteAction

    data object Reset : FavoriteAction

    data class ToggleChannel(val channelId: String) : FavoriteAction
}
