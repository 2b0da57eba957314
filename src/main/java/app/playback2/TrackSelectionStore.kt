/*
 * Holds the chosen audio and subtitle track labels; only the subtitle can be cleared.
 */
package app.playback2

internal interface TrackSelectionStore {

    val selectedAudio: String?
    val selectedSubtitle: String?

    fun setSelectedAudio(label: String)

    fun setSelectedSubtitle(label: String)

    fun clearSelectedSubtitle()
}
