/*
 * Tokens for the bottom sheet header: a BaseToken for the header and a container token read from
 * the taglist key.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public class BottomSheetHeaderToken(
    @JsonProperty("base") public val base: BaseToken,
    @JsonProperty("taglist") public val taglist: BottomSheetBaseContainerToken,
)
