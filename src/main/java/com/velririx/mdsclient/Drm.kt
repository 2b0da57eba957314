package com.velririx.mdsclient

import com.google.gson.annotations.SerializedName
import com.velririx.commons.models.input.DrmContainer

/**
 * The drm block of an MDS delivery: the DRM system, the licence server and the token it takes.
 */
data class Drm(
    @SerializedName("type") var type: DrmContainer.DrmType? = null,
    @SerializedName("license_acquisition_url") var licenseAcquisitionUrl: String? = null,
    @SerializedName("token") var token: String? = null
)
