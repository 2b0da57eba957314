/*
 * The two states a banner can be in: collapsed or expanded.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
public enum class BannerState {
    Collapsed,
    Expanded,
}
