/*
 * Builds an episode title from string resources through a StringSource: with both numbers present,
 * an empty subtitle picks the format without it; a missing season or episode returns the subtitle
 * as is, e.g. (null, 3, "Pilot") gives "Pilot".
 */
package app.ui.util

import de.renmezo.pluggable.core.R

class LocalizedEpisodeTitleFormatter(private val stringSource: StringSource) : EpisodeTitleFormatter {

    override fun formatEpisodeTitle(seasonNumber: Int?, episodeNumber: Int?, episodeSubtitle: String): String =
        seasonNumber?.let { season ->
            episodeNumber?.let { episode ->
                when {
                    episodeSubtitle.isEmpty() -> stringSource.getFormattedString(R.string.episode_name_format_no_title, season, episode)
                    else -> stringSource.getFormattedString(R.string.episode_name_format, season, episode, episodeSubtitle)
                }
            }
        } ?: episodeSubtitle
}
