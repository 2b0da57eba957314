/*
 * Lists two sound formats, used as MoreInfoDecorator's optional sound field.
 */
package de.renmezo.pluggable.navigation.mobile.model

import androidx.annotation.Keep

@Keep
enum class Sound {
    DOLBY_5_1, DOLBY_ATMOS
}
