/*
 * Two-value focus state for a menu: focused or unfocused.
 */
package de.ixviren.ui.tv.model

import androidx.annotation.Keep

@Keep
enum class MenuState {
    FOCUSED,
    UNFOCUSED
}
