/*
 * Turns a Gson-mapped response into a VideoSource from the first listed source, plus a DRM
 * container when a drm block is present. Every missing or unsupported value raises an MdsError
 * with its own negative code.
 */
package com.velririx.mdsclient.vas20.model.source_url

import com.velririx.commons.MdsError
import com.velririx.commons.VideoSourceConvertible
import com.velririx.commons.models.input.DrmContainer
import com.velririx.commons.models.input.VideoSource
import com.velririx.mdsclient.PREFERRED_DRM_CONTAINERS
import com.google.gson.annotations.SerializedName
import com.velririx.mdsclient.Drm

data class Vas20Source(

    @SerializedName("status_code")
    var statusCode: Int? = null,

    @SerializedName("cdn")
    var cdn: String? = null,

    @SerializedName("drm")
    var drm: Drm? = null,

    @SerializedName("sources")
    var sources: List<Source>? = null
) : VideoSourceConvertible {

    @Throws(MdsError::class)
    override fun convertToVideoSource(): VideoSource =
        createSourceWithProtocol()

    private fun createSourceWithProtocol(): VideoSource {
        // A null list and an empty list fail with different codes, and only index 0 is read.
        val sources = sources ?: throw MdsError(-6010)
        if (sources.isEmpty()) throw MdsError(-6005)
        val source = sources[0]
        val protocol = source.id
        val url = source.url
        if (protocol == null) throw MdsError(-6002)
        if (url == null) throw MdsError(-6011)
        val videoProtocol = protocol.toVideoProtocol()
        val drmContainer = findDrmContainer()

        // The bitrate is taken from the protocol value's toInt, not from the source's bitrate
        // string.
        return VideoSource(url, videoProtocol, drmContainer, bitrate = protocol.toInt())
    }

    @Throws(MdsError::class)
    private fun findDrmContainer(): DrmContainer? {
        // A missing drm block gives a null container, not an error.
        val d = drm ?: return null
        val type = d.type ?: throw MdsError(-6019)
        if (!PREFERRED_DRM_CONTAINERS.contains(type)) {
            throw MdsError(-6016)
        }
        val licenseAcquisitionUrl = d.licenseAcquisitionUrl ?: throw MdsError(-6015)
        val token = d.token ?: throw MdsError(-6017)

        // The token becomes a query parameter, so URL L and token T give "L?token=T".
        return DrmContainer("$licenseAcquisitionUrl?token=$token", type)
    }
}
