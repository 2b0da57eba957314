/*
 * Tokens for the bottom sheet's content area: a BaseToken, plus the nested information block with
 * its actions container.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public class BottomSheetContentToken(
    @JsonProperty("base") public val base: BaseToken,
    @JsonProperty("information") public val information: BottomSheetContentInformationToken,
)
