package playback.source

import result.Result2

/** Fetches the playlist source (manifest and license URLs) of a content with its entitlement token. */
interface PrivoTix {
    suspend fun fetchSources(
        params: PlaylistSourceFetchParams,
        entitlementToken: String,
    ): Result2<PlaylistSource>
}
