/*
 * Groups the standard and plus lanes with season and episode errors and a loading flag.
 */
package app.seasons

data class SeasonSectionState(
    val standardLane: SeasonLane? = null,
    val plusLane: SeasonLane? = null,
    val seasonsError: Throwable? = null,
    val episodesError: Throwable? = null,
    val seasonListLoading: Boolean = false
)
