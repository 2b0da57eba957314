/*
 * Selects one playback source from a parsed map of live stream URLs. Protocols are tried in
 * PREFERRED_PROTOCOLS order, and for the first protocol present, DRM delivery types are tried in
 * PREFERRED_DRM_CONTAINERS order before falling back to the non-DRM entry. A missing or null field
 * raises an MdsError with its own code instead of returning null.
 */
package com.velririx.mdsclient.vas_live.model.urls

import com.velririx.commons.MdsError
import com.velririx.commons.VideoSourceConvertible
import com.velririx.commons.models.input.VideoProtocol
import com.velririx.mdsclient.NON_DRM_KEY
import com.velririx.mdsclient.PREFERRED_DRM_CONTAINERS
import com.velririx.mdsclient.PREFERRED_PROTOCOLS
import com.google.gson.annotations.SerializedName

data class VasLiveSource(
		@SerializedName("urls") var urls: Urls? = null,
		@SerializedName("property_name") var propertyName: String? = null,
		var lifecycleId: String? = null,
		var channelId: String? = null): VideoSourceConvertible {

	private fun createSourceWithPreferredDrmContainer(preferredProtocol: VideoProtocol, streamType: AdaptiveStreamType): com.velririx.commons.models.input.VideoSource {
		val deliveryTypes = streamType.deliveryTypes ?: throw MdsError(-6013)

		// Find video url with preferred drm container
		for (drmType in PREFERRED_DRM_CONTAINERS) {
			// Keys are compared with the lowercased enum name. The first DRM type present wins,
			// and if that entry is incomplete, the method throws instead of trying the next type.
			deliveryTypes[drmType.name.lowercase()]?.let { deliveryType ->
				val drm = deliveryType.drm ?: throw MdsError(-6018)
				val licenseAcquisitionUrl = drm.licenseAcquisitionUrl ?: throw MdsError(-6015)
				val token = drm.token ?: throw MdsError(-6017)
				val licenseAcquisitionUrlWithToken = "$licenseAcquisitionUrl?token=$token"
				val drmContainer = com.velririx.commons.models.input.DrmContainer(licenseAcquisitionUrlWithToken, drmType)
				return@createSourceWithPreferredDrmContainer com.velririx.commons.models.input.VideoSource(deliveryType.url ?: throw MdsError(-6014), preferredProtocol, drmContainer, cdn = deliveryType.cdn)
			}
		}

		// No drm container found, use non drm
		val nonDrmDeliveryType = deliveryTypes[NON_DRM_KEY.lowercase()] ?: throw MdsError(-6019)
		return com.velririx.commons.models.input.VideoSource(nonDrmDeliveryType.url ?: throw MdsError(-6014), preferredProtocol, cdn = nonDrmDeliveryType.cdn)
	}

	private fun createSourceWithPreferredProtocol(): com.velririx.commons.models.input.VideoSource {
		// Find video url with preferred protocol
		val urlMap = urls?.map ?: throw MdsError(-6012)
		// An empty map gets its own error code, separate from a null map.
		if (urlMap.isEmpty()) {
			throw MdsError(-6003)
		}

		for (protocol in PREFERRED_PROTOCOLS) {
			// Absent protocols hit continue. Only the first protocol found is used, so an error
			// thrown while picking its DRM entry is not retried with later protocols.
			return urlMap[protocol.name.lowercase()]?.let { deliveryTypes ->
				createSourceWithPreferredDrmContainer(protocol, deliveryTypes)
			} ?: continue
		}

		// Reached when the map is non-empty but none of its keys match a preferred protocol.
		throw MdsError(-6004)
	}

	override fun convertToVideoSource(): com.velririx.commons.models.input.VideoSource {
		return createSourceWithPreferredProtocol()
	}

}
