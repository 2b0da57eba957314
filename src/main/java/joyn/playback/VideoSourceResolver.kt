package joyn.playback

import de.ixviren.omniplayer.api.VideoSource
import media.playback.payload.MediaInfo2
import app.model.FetchResult

/**
 * Both entitlementToken and linearAdReplacement may be null; each implementation decides whether a
 * missing token is an error.
 */
interface VideoSourceResolver {
    /**
     * Fetch video source for the given media.
     *
     * @param mediaInfo The Media info of the media item to fetch.
     * @param entitlementToken Optional entitlement token used for playout.
     * @param linearAdReplacement Optional linear ad replacement state.
     * @return FetchResult containing VideoSource or an error
     */
    suspend fun resolveVideoSource(
        mediaInfo: MediaInfo2,
        entitlementToken: String?,
        linearAdReplacement: String?,
    ): FetchResult<VideoSource>
}
