/*
 * Holds the lanes list of JoynComponent items, which may be null.
 */
package de.ixviren.interactivity.dalradex.uibuilder

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class UIComponent(
    @JsonProperty("lanes") val lanes: List<JoynComponent>?
)
