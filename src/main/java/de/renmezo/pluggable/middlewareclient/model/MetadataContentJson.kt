/*
 * Describes one metadata entry read from JSON. It holds an identifier, a class identifier, and
 * lists of titles, descriptions and images, and any of these may be null.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.renmezo.pluggable.middlewareclient.apollo.model.ImageJson
import de.renmezo.pluggable.middlewareclient.apollo.model.TextJson

/**
 * Unknown JSON properties are skipped, so extra fields in the payload do not stop the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class MetadataContentJson (
  @JsonProperty("cmsId")
  val cmsId: String?,

  @JsonProperty("classIdentifier")
  val classIdentifier: String?,

  @JsonProperty("titles")
  val titles: List<TextJson>?,

  @JsonProperty("descriptions")
  val descriptions: List<TextJson>?,

  @JsonProperty("images")
  val images: List<ImageJson>?
)
