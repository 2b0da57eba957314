/*
 * Jackson model of an episode that holds only its airings, and other keys are ignored.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class EpisodeJson(
        @JsonProperty("airdates") val airdates: Array<AirdateJson>
)
