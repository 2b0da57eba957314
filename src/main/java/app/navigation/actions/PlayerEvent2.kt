package app.navigation.actions

import app.catalog2.Content

/**
 * What the player asks the app to navigate to (NavigationListener.onEvent): close the player, open the
 * detail screen of a movie, series or compilation by its id, or play an asset.
 */
sealed class PlayerEvent2 {
    object Close : PlayerEvent2()

    data class Movie(val id: String) : PlayerEvent2()

    data class Series(val id: String) : PlayerEvent2()

    data class Compilation(val id: String) : PlayerEvent2()

    data class Playback(val details: Content.ContentDetails) : PlayerEvent2()
}
