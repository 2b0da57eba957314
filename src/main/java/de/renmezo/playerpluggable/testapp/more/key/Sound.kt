/*
 * Sound formats a MoreInfoDecorator can carry; null there means none.
 */
package de.renmezo.playerpluggable.testapp.more.key

import androidx.annotation.Keep

@Keep
enum class Sound {
    DOLBY_5_1,
    DOLBY_ATMOS
}
