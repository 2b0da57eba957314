package tracks

import de.renmezo.pluggable.player.ui.multitrack.SelectionItem

/**
 * Receives what the user picks in the track selection dialog: an audio track, a subtitle track,
 * or nothing (the dialog was closed or cancelled).
 */
interface TrackSelectionListener {
    fun onAudioTrackSelected(item: SelectionItem)

    fun onSubtitleTrackSelected(item: SelectionItem)

    fun onSelectionCancelled()
}
