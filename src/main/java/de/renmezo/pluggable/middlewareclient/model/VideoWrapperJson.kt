/*
 * Wraps a VideoJson under the JSON key video, for responses that nest the video one level down.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class VideoWrapperJson(
    @JsonProperty("video")
    val video: VideoJson
)
