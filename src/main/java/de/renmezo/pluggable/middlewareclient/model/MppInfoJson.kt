/*
 * Holds a package id and a title read from the "package_id" and "title" keys, and ignores any
 * other keys.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MppInfoJson (
  @JsonProperty("package_id")
  val packageId: Int,

  @JsonProperty("title")
  val title: String

)
