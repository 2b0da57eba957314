/*
 * Root of the bottom sheet token tree read from JSON: a BaseToken for the sheet, then the content
 * and header subtrees, with unknown keys ignored.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public class BottomSheetToken(
    @JsonProperty("base") public val base: BaseToken,
    @JsonProperty("content") public val content: BottomSheetContentToken,
    @JsonProperty("header") public val header: BottomSheetHeaderToken,
)
