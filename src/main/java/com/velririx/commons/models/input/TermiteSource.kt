/*
 * Describes one media source: its mimetype, url, bitrate, delivery metadata and DRM details, with
 * every field nullable and null by default. Drm holds one DrmType per DRM system, and fromName
 * selects one of them by its property name.
 */
package com.velririx.commons.models.input

data class TermiteSource(
  val mimetype: String? = null,
  val url: String? = null,
  val bitrate: Int? = null,
  val metadata: Metadata? = null,
  val drm: Drm? = null
) {
  data class Drm(
    val playready: DrmType? = null,
    val widevine: DrmType? = null,
    val fairplay: DrmType? = null
  ) {
    // Looks up the DRM entry whose property name matches typeName
    fun fromName(typeName: String): DrmType? {
      // Reflection reads the field with exactly this name, so "widevine" matches but "Widevine"
      // throws and returns null. A value that is not a DrmType also gives null.
      return try {
        Drm::class.java
          .getDeclaredField(typeName)
          .get(this) as? DrmType
      } catch (e: Exception) {
        null
      }
    }

    data class DrmType(
        val licenseAcquisitionUrl: String? = null,
        val certificateUrl: String? = null,
        val token: String? = null
    )
  }

  data class Metadata(
      val vasLifecycleId: String? = null,
      val geoLocation: String? = null,
      val contentDeliveryNetwork: String? = null,
      val contentSourceId: Int? = null)
}
