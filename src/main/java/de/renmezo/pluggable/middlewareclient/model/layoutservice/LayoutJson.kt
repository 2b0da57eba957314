/*
 * Turns a layout-service JSON payload into the core Layout2 model. Jackson fills the nullable
 * fields and skips unknown keys. convert() then builds Layout2 from id, cmsId, the mapped kind and
 * the converted areas, and logs the result. Sponsor, envelope, expiry and tracking are read but
 * never passed on.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import logging.output.DebugLog

import de.renmezo.pluggable.core.data.layout.Layout2
import de.renmezo.pluggable.core.data.layout.LayoutKind

@JsonIgnoreProperties(ignoreUnknown = true)
data class LayoutJson(
        @JsonProperty("id") val id: String?,
        @JsonProperty("cmsId") val cmsId: String?,
        @JsonProperty("cmsCompositeId") val cmsCompositeId: String?,
        @JsonProperty("type") val type: LayoutType?,
        @JsonProperty("object") val layoutObject: String?,
        @JsonProperty("channelObject") val channelObject: String?,
        @JsonProperty("sponsor") val sponsor: String?,
        @JsonProperty("envelope") val envelope: LayoutEnvelopeJson?,
        @JsonProperty("expires") val expires: Long?,
        @JsonProperty("areas") val areas: List<LayoutAreaJson>?,
        @JsonProperty("tracking") val tracking: LayoutTrackingJson?
) : Convertible<Layout2> {

    /**
     * requireNotNull throws IllegalArgumentException when cmsId is absent, while null areas simply
     * become an empty list.
     */
    override fun convert() = Layout2(
            id,
            requireNotNull(cmsId),
            mapToLayoutType(type),
            areas?.map(LayoutAreaConverter::convert) ?: emptyList()
    ).also {
        DebugLog.debug("LAYOUT : $it")
    }
}

/**
 * Only LANDING_PAGE yields a known kind, so UNKNOWN and null both give LayoutKind.UNKNOWN.
 */
private fun mapToLayoutType(type: LayoutType?) = when (type) {
    LayoutType.LANDING_PAGE -> LayoutKind.LANDING_PAGE
    else -> LayoutKind.UNKNOWN
}
