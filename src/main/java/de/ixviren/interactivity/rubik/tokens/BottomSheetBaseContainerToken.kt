/*
 * Wraps a single BaseToken under the JSON key base; it serves as the actions and taglist
 * containers.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public class BottomSheetBaseContainerToken(
    @JsonProperty("base") public val base: BaseToken,
)
