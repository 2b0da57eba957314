/*
 * Wraps the metadata content read from the object's "de" key, which may be null.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal class MetadataJson(
  @JsonProperty("de")
  val metadataContentJson: MetadataContentJson?
)
