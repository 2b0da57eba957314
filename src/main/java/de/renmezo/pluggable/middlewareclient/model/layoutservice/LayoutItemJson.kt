/*
 * Deserializes one layout item and converts it into the core LayoutItem, requiring some fields and
 * defaulting the rest.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.renmezo.pluggable.core.data.layout.LayoutItem

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class LayoutItemJson(
        @JsonProperty("id") val id: String?,
        @JsonProperty("cmsId") val cmsId: String?,
        @JsonProperty("type") val type: LayoutItemType?,
        @JsonProperty("expires") val expires: Long?,
        @JsonProperty("isPersonalized") val isPersonalized: Boolean?,
        @JsonProperty("fetch") val fetch : FetchJson?
) : Convertible<LayoutItem> {
    override fun convert(): LayoutItem {
        // Throws IllegalArgumentException if fetch is absent; its first three components supply
        // the link, fetch type and error link.
        val (href, fetchType, errorHref) = requireNotNull(fetch)
        // cmsId, href and errorHref must be present or this throws; id may stay null, a missing
        // type becomes UNKNOWN, and a missing isPersonalized means false.
        return LayoutItem(id, requireNotNull(cmsId), mapToLayoutType(type), isPersonalized?: false, requireNotNull(href), requireNotNull(errorHref), mapToFetchType(fetchType))
    }
}
