/*
 * Maps settings JSON to a nested tree in which settings hold features, and features hold an
 * optional update alert.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SettingJson (
  @JsonProperty("features")
  val features: FeaturesJson
) {

  /**
   * Only updateAlert is read here, and other feature keys are ignored.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  class FeaturesJson (
    @JsonProperty("updateAlert")
    val updateAlert: UpdateAlertJson?
  )

  /**
   * Update alert with an active flag, a title and whether app start is allowed, none of which may
   * be null.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  class UpdateAlertJson (
    @JsonProperty("active")
    val active: Boolean,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("allowAppStart")
    val allowAppStart: Boolean
  )

}
