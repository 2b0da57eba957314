/*
 * Keeps the track labels in a dedicated named preferences store, with one string key per track
 * type. The getters read the store on every access and cache nothing, so a value written through
 * any path appears at once. Clearing the subtitle removes its key rather than storing an empty
 * label.
 */
package app.playback2

import preferences.PreferencesProvider

internal class TrackSelectionStoreImpl(
    storageFactory: PreferencesProvider
) : TrackSelectionStore {

    private val storage = storageFactory.getNamedStore(PLAYBACK_MEDIA_TRACK)

    override val selectedAudio: String?
        get() = storage.getString(selectedAudioKey)
    override val selectedSubtitle: String?
        get() = storage.getString(selectedSubtitleKey)

    override fun setSelectedAudio(label: String) = storage.putString(selectedAudioKey, label)

    override fun setSelectedSubtitle(label: String) = storage.putString(selectedSubtitleKey, label)

    override fun clearSelectedSubtitle() = storage.remove(selectedSubtitleKey)

    companion object {
        // Name of the preferences store; renaming it or the keys below leaves already saved
        // selections unread.
        private const val PLAYBACK_MEDIA_TRACK = "playback_media_track"
        private const val selectedAudioKey = "selected_audio"
        private const val selectedSubtitleKey = "selected_subtitle"
    }
}
