/*
 * Keeps per-lane view state in memory, keyed by LaneType: a restore flag, the selected season and
 * an episode scroll position for each season. Each setter loads the lane's entry, or a new default
 * entry, and stores it back. Getters fall back to false, null or 0.
 */
package app.seasons

import app.lane.LaneType
import app.season.cover.SeasonCover

class LaneStateStore {

    private val savedStates = HashMap<LaneType, LaneSavedState>()

    fun shouldRestore(laneType: LaneType): Boolean {
        return savedStates[laneType]?.shouldRestore == true
    }

    fun getLastScrolledEpisodePosition(laneType: LaneType, selectedSeason: SeasonCover): Int {
        // Returns 0 when the lane or the season has no stored position.
        return savedStates[laneType]?.lastScrolledEpisodePositionMap?.get(selectedSeason) ?: 0
    }

    fun getSelectedSeason(laneType: LaneType): SeasonCover? {
        return savedStates[laneType]?.selectedSeason
    }

    fun setLastScrolledEpisodePosition(laneType: LaneType, season: SeasonCover, scrollPosition: Int?) {
        val savedState = savedStates[laneType] ?: LaneSavedState()
        with(savedState.lastScrolledEpisodePositionMap) {
            // A null position is stored as 0, written into the entry's map in place.
            put(season, scrollPosition ?: 0)
        }
        savedStates[laneType] = savedState
    }

    fun setSelectedSeason(laneType: LaneType, selectedSeason: SeasonCover?) {
        val savedState = savedStates[laneType] ?: LaneSavedState()
        // copy is shallow, so the new entry keeps the restore flag and shares the same position
        // map.
        savedStates[laneType] = savedState.copy(selectedSeason = selectedSeason)
    }

    fun setShouldRestore(laneType: LaneType, shouldRestore: Boolean) {
        val savedState = savedStates[laneType] ?: LaneSavedState()
        savedState.shouldRestore = shouldRestore
        savedStates[laneType] = savedState
    }

    private data class LaneSavedState(
        var shouldRestore: Boolean = false,
        val selectedSeason: SeasonCover? = null,
        val lastScrolledEpisodePositionMap: HashMap<SeasonCover, Int> = hashMapOf()
    )
}
