/*
 * Deserializable description of one media source: manifest, license and certificate URLs, MIME
 * type, DRM scheme and start time.
 */
package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Kept from code shrinking; every field may be absent, and drm then defaults to widevine.
 */
@Keep
@Serializable
internal data class JsContentSource(
    val manifestUrl: String? = null,
    val licenseUrl: String? = null,
    val certificateUrl: String? = null,
    val mimetype: String? = null,
    val drm: String = "widevine",
    val wvsl: Int? = null,
    val startTime: Float? = null
)
