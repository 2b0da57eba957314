/*
 * Turns a deserialized source response into a VideoSource by picking the first preferred protocol
 * present in the urls map, then the first preferred DRM container for it, else the non-DRM
 * delivery. A missing piece along that path throws MdsError with its own code.
 */
package com.velririx.mdsclient.vas30.model.urls

import com.velririx.commons.MdsError
import com.velririx.commons.VideoSourceConvertible
import com.velririx.commons.models.input.DrmContainer
import com.velririx.commons.models.input.VideoProtocol
import com.velririx.commons.models.input.VideoSource
import com.velririx.mdsclient.NON_DRM_KEY
import com.velririx.mdsclient.PREFERRED_DRM_CONTAINERS
import com.velririx.mdsclient.PREFERRED_PROTOCOLS
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the annotated fields to JSON keys; lifecycleId has no serialized name and is copied
 * into every VideoSource built here.
 */
data class Vas30Source(

    @SerializedName("valid_until")
    var validUntil: Int? = null,

    @SerializedName("urls")
    var urls: Urls? = null,

    @SerializedName("clip_id")
    var clipId: String? = null,

    var lifecycleId: String? = null
) : VideoSourceConvertible {
    @Throws(MdsError::class)
    override fun convertToVideoSource(): VideoSource {
        return this.createSourceWithPreferredProtocol()
    }


    private fun createSourceWithPreferredDrmContainer(
        preferredProtocol: VideoProtocol,
        streamType: AdaptiveStreamType
    ): VideoSource {
        // A stream type without deliveryTypes fails with -6013 before any DRM or non-DRM lookup.
        val deliveryTypes = streamType.deliveryTypes
            ?: throw MdsError(-6013)

        // Prefer a DRM delivery type; fall back to the non-DRM one below.
        PREFERRED_DRM_CONTAINERS.forEach { drmType ->
            run {
                // Keys are matched against the lowercased enum name, and the return inside this
                // inline forEach exits the whole method on the first container found.
                deliveryTypes[drmType.name.lowercase()]?.let { drmDeliveryType ->
                    val drmContainer = DrmContainer(
                        url = drmDeliveryType.drm?.let { drm ->
                            "${drm.licenseAcquisitionUrl
                                ?: throw MdsError(-6015)}?token=${drm.token
                                ?: throw MdsError(-6017)}"
                        } ?: throw MdsError(-6018),
                        drmContainerType = drmType
                    )
                    // The license URL is licenseAcquisitionUrl plus "?token=" plus the token; an
                    // entry with no drm block throws -6018 instead of trying the next container.
                    return VideoSource(
                        url = drmDeliveryType.url
                            ?: throw MdsError(-6014),
                        videoProtocol = preferredProtocol,
                        drmContainer = drmContainer,
                        cdn = drmDeliveryType.cdn,
                        lifecycleId = this.lifecycleId
                    )
                }
            }
        }

        // Reached only when no preferred DRM container has an entry; no non-DRM entry throws
        // -6019, and one without a url throws -6014.
        return VideoSource(
            url = deliveryTypes[NON_DRM_KEY.lowercase()]?.let { deliveryType ->
                deliveryType.url ?: throw MdsError(-6014)
            } ?: throw MdsError(-6019),
            videoProtocol = preferredProtocol,
            cdn = deliveryTypes[NON_DRM_KEY.lowercase()]?.cdn,
            lifecycleId = this.lifecycleId
        )
    }

    private fun createSourceWithPreferredProtocol(): VideoSource {
        val adaptiveStreamTypes = this.urls?.map
            ?: throw MdsError(-6012)

        // An empty map gives -6003, apart from a missing one, which gives -6012.
        if (adaptiveStreamTypes.isEmpty()) {
            throw MdsError(-6003)
        }

        // The first matching protocol decides, and later protocols are never tried even if
        // building its source throws.
        PREFERRED_PROTOCOLS.forEach { preferredProtocol ->
            adaptiveStreamTypes[preferredProtocol.name.lowercase()]?.let { adaptiveStreamType ->
                return createSourceWithPreferredDrmContainer(preferredProtocol, adaptiveStreamType)
            }
        }

        // Reached when no key matches any preferred protocol.
        throw MdsError(-6004)
    }
}
