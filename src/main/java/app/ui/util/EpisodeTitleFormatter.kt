/*
 * Turns optional season and episode numbers plus a subtitle into one title string.
 */
package app.ui.util

interface EpisodeTitleFormatter {
    fun formatEpisodeTitle(seasonNumber: Int?, episodeNumber: Int?, episodeSubtitle: String): String
}
