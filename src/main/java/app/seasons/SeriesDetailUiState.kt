/*
 * Immutable series detail screen state; error, user and pelraRexUiModel stay null until a copy
 * sets them.
 */
package app.seasons

import app.detail.PelraRexUiModel
import app.season.cover.SeasonCover
import app.session2.UserState
import de.renmezo.pluggable.core.cover.SeriesCover

data class SeriesDetailUiState(
    val series: SeriesCover = SeriesCover(""),
    val seasons: List<SeasonCover> = emptyList(),
    val isLoading: Boolean = true,
    val error: SeriesDetailStateError? = null,
    val shouldReload: Boolean = false,
    val user: UserState? = null,
    val pelraRexUiModel: PelraRexUiModel? = null
)
