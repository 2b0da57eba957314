/*
 * Converts a fetcher response into a DASH content VideoSource, using the clear URL when present,
 * else the Widevine URL, and adding DRM whenever Widevine DRM data exists.
 */
package app.privotix.mapper

import de.ixviren.omniplayer.api.Drm
import de.ixviren.omniplayer.api.DrmContainer
import de.ixviren.omniplayer.api.VideoMimeType
import de.ixviren.omniplayer.api.VideoSource
import de.renmezo.omniplayer.soeg.privotix.model.response.SoegFetcherResponseData
import media.playback.payload.CueType

class VideoSourceMapper {

    fun toVideoSource(input: SoegFetcherResponseData?): VideoSource =
        with(checkNotNull(input?.urls, { "There are no URLs in the response: $input" })) {
            val drm = dash?.widevine?.drm
            VideoSource(
                url = dash?.clear?.url ?: dash?.widevine?.url
                ?: throw IllegalStateException("There is no video source URL in the response: $input"),
                mimeType = VideoMimeType.DASH,
                drm = drm?.let {
                    val drmUrl = checkNotNull(it.licenseAcquisitionUrl, { "There is no license URL in the response: $input" })
                    // With token abc the license URL becomes the acquisition URL plus
                    // "?token=abc"; with no token nothing is appended.
                    val token = it.token?.let { token -> "?token=$token" } ?: ""
                    Drm(DrmContainer(licenseUrl = drmUrl + token, certificateUrl = it.vmpCertificateUrl ?: ""))
                },
                sourceType = CueType.CONTENT,
                cdn = if (drm == null) dash?.clear?.cdn else dash?.widevine?.cdn
            )
        }
}
