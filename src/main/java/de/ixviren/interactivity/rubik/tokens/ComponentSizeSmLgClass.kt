/*
 * Holds one value per ComponentSizeSmLg, read from the JSON keys "sm" and "lg".
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ComponentSizeSmLgClass<out U>(
    @JsonProperty("sm") val sm: U,
    @JsonProperty("lg") val lg: U) {

    /**
     * As an operator, this lets callers select a value with tokens[size].
     */
    operator fun get(size: ComponentSizeSmLg) : U = when (size) {
        ComponentSizeSmLg.Sm -> sm
        ComponentSizeSmLg.Lg -> lg
    }
}
