/*
 * Lists three navigation flows; @Keep preserves the constants through code shrinking.
 */
package de.renmezo.pluggable.navigation.mobile.model

import androidx.annotation.Keep

@Keep
enum class NavigationFlow {
    STANDARD, REG_WALL, PERSONALISATION
}
