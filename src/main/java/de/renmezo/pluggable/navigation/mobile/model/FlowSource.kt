/*
 * Two-value enum; @Keep stops code shrinking from removing or renaming its constants.
 */
package de.renmezo.pluggable.navigation.mobile.model

import androidx.annotation.Keep

@Keep
enum class FlowSource {
    REGISTRATION,
    PASSWORD_RESET
}
