package de.ixviren.mobile.playback

/**
 * A screen the playback asks the main screen to open (PlaybackNavigator): the detail page of the
 * content it played, or the settings.
 */
sealed interface PlaybackNavigationDestination {
    sealed interface Cover : PlaybackNavigationDestination {
        val id: String

        data class Series(override val id: String) : Cover
        data class Compilation(override val id: String) : Cover
        data class Movie(override val id: String) : Cover
        data class Channel(override val id: String) : Cover
    }

    data object Settings : PlaybackNavigationDestination
}
