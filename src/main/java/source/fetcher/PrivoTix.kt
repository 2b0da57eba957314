package source.fetcher

import app.model.FetchResult
import de.ixviren.omniplayer.api.VideoSource
import de.renmezo.omniplayer.soeg.config.model.PrivoTixSevenOneConfig
import media.playback.payload.MediaInfo2 as MediaInfo

interface PrivoTix {
    /**
     * The config may be null; SoegPrivoTix then returns a Failure rather than throwing.
     */
    suspend fun fetchSources(
        mediaInfo: MediaInfo,
        soegPrivoTixConfig: PrivoTixSevenOneConfig?,
        forceBandwidthLimit: Boolean
    ): FetchResult<VideoSource>
}
