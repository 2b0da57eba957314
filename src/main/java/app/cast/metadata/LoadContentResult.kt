package app.cast.metadata

import cast.request.PlaybackContent
import com.google.android.gms.cast.MediaLoadRequestData as d_2

/**
 * Content to load on a Chromecast device together with its load information.
 */
data class LoadContentResult(
    val content: PlaybackContent,
    val loadInfo: d_2,
)
