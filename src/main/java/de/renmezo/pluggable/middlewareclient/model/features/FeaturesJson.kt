/*
 * Jackson reads the features JSON into this class, keeping only the optional instantRestart object
 * and ignoring other keys.
 */
package de.renmezo.pluggable.middlewareclient.model.features

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class FeaturesJson(
        @JsonProperty("instantRestart") val instantRestart: InstantRestartJson?
)
