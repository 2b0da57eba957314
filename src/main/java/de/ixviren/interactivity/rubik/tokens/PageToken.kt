/*
 * Gives the page margin and section spacing, each chosen per page size through PageSizeToken.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PageToken(
    @JsonProperty("margin") val margin: PageSizeToken,
    @JsonProperty("sectionSpacing") val sectionSpacing: PageSizeToken,
)
