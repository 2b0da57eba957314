/*
 * Jackson model of a layout envelope: identifiers, type, display texts, SEO data, tags, teasers
 * and an expiry number. Every property is nullable, so a missing JSON field deserializes to null
 * instead of failing, and unknown fields are skipped. Callers must therefore null-check each
 * value, including the tags and teaser lists, which are null rather than empty when absent.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class LayoutEnvelopeJson(
        @JsonProperty("id") val id: String?,
        @JsonProperty("type") val type: LayoutEnvelopeType?,
        @JsonProperty("cmsId") val cmsId: String?,
        @JsonProperty("title") val title: String?,
        @JsonProperty("imageUrl") val imageUrl: String?,
        @JsonProperty("shortTitle") val shortTitle: String?,
        @JsonProperty("description") val description: String?,
        @JsonProperty("shortDescription") val shortDescription: String?,
        @JsonProperty("seo") val seo: LayoutSeoJson?,
        @JsonProperty("tags") val tags: List<String>?,
        @JsonProperty("teaser") val teaser : List<TeaserJson>?,
        @JsonProperty("expires") val expires : Long?
)
