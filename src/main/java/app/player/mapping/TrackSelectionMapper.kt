/*
 * Converts a JavaScript track selection group into entries for a track picker. An entry is marked
 * selected when its id equals the group's selected track id.
 */
package app.player.mapping

import de.ixviren.player.core.models.TrackSelectionEntry
import de.ixviren.player.core.models.js.JsTrackSelectionEntry
import de.ixviren.player.core.models.js.JsTrackSelectionGroup

class TrackSelectionMapper : (JsTrackSelectionGroup) -> List<TrackSelectionEntry> {
    override fun invoke(trackSelectionGroup: JsTrackSelectionGroup): List<TrackSelectionEntry> {
        // A group with hasEntries false returns an empty list without reading its entries. A null
        // entries list also gives an empty list.
        if (!trackSelectionGroup.hasEntries) return emptyList()
        val selectedTrackId = trackSelectionGroup.selectedTrackId
        // Entries with a null id or null label are dropped. Two entries sharing the selected id
        // would both be marked selected. None is marked when the selected id is null or matches no
        // entry.
        return trackSelectionGroup.entries?.mapNotNull { entry: JsTrackSelectionEntry ->
            entry.id?.let { id ->
                entry.label?.let { label ->
                    TrackSelectionEntry(
                        id = id,
                        label = label,
                        isSelected = id == selectedTrackId
                    )
                }
            }
        } ?: emptyList()
    }
}
