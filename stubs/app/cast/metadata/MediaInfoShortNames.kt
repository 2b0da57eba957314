// Stand-in for minified member names of the Cast SDK's MediaInfo.Builder as CastMediaInfoMapper calls
// them, and of MediaLoadRequestData.Builder as DefaultContentLoader calls them, each handing on to the served builder.
package app.cast.metadata

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import org.json.JSONObject

internal fun MediaInfo.Builder.d(metadata: MediaMetadata) = setMetadata(metadata)

internal fun MediaInfo.Builder.f(streamType: Int) = setStreamType(streamType)

internal fun MediaInfo.Builder.c(customData: JSONObject) = setCustomData(customData)

internal fun MediaInfo.Builder.e(durationMillis: Long) = setStreamDuration(durationMillis)

internal fun MediaInfo.Builder.a(): MediaInfo = build()

internal fun MediaLoadRequestData.Builder.e(autoplay: Boolean) = setAutoplay(autoplay)

internal fun MediaLoadRequestData.Builder.j(mediaInfo: MediaInfo) = setMediaInfo(mediaInfo)

internal fun MediaLoadRequestData.Builder.a(): MediaLoadRequestData = build()
