/*
 * Holds one value per ComponentSizeSmMdLg from the JSON keys "sm", "md" and "lg", selected with
 * tokens[size].
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * U is declared out, so a holder of a subtype can be passed where a holder of its supertype is
 * expected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ComponentSizeSmMdLgClass<out U>(
    @JsonProperty("sm")
    val sm: U,
    @JsonProperty("md")
    val md: U,
    @JsonProperty("lg")
    val lg: U) {

    operator fun get(size: ComponentSizeSmMdLg) : U = when (size) {
        ComponentSizeSmMdLg.Sm -> sm
        ComponentSizeSmMdLg.Md -> md
        ComponentSizeSmMdLg.Lg -> lg
    }
}
