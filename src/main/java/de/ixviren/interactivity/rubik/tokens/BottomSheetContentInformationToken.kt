/*
 * Tokens for the bottom sheet's information block: a BaseToken from base and a container token for
 * its actions.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
public class BottomSheetContentInformationToken(
    @JsonProperty("base") public val base: BaseToken,
    @JsonProperty("actions") public val actions: BottomSheetBaseContainerToken,
)
