/*
 * Lists the content kinds that a cover reports in its contentType.
 */
package de.renmezo.playerpluggable.testapp.apollo

import androidx.annotation.Keep

@Keep
enum class ContentType {
    SPORTS, MOVIE, SERIES, EPISODE, CLIP, LIVE, COMPILATION, CHANNEL
}
