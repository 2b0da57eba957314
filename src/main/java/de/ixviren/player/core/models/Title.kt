/*
 * Models a title that becomes display text only during composition: a plain string is returned as
 * is, while an episode title formats season, episode and name through a string resource.
 */
package de.ixviren.player.core.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.ixviren.player.core.R

sealed interface Title {

    @Composable
    fun text(): String

    data class TextTitle(val title: String) : Title {

        @Composable
        override fun text() = title
    }

    data class EpisodeTitle(val seasonNumber: Int, val episodeNumber: Int, val title: String) :
        Title {

        @Composable
        override fun text() = stringResource(R.string.episode_title, seasonNumber, episodeNumber, title)
    }
}
