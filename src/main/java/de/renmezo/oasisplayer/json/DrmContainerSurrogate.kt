package de.renmezo.oasisplayer.json

import kotlinx.serialization.Serializable

/** The JSON form of a DRM container, read by [DrmContainerSerializer]. */
@Serializable
internal data class DrmContainerSurrogate(
    val licenseUrl: String? = null,
    val licenseAcquisitionUrl: String? = null,
    val certificateUrl: String? = null,
    val token: String? = null,
)
