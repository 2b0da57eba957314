/*
 * Adds a content type and an integer position to Cover.
 */
package de.renmezo.playerpluggable.testapp.apollo

import androidx.annotation.Keep

@Keep
interface TrackableCover : Cover {
    val contentType: ContentType
    val position: Int
}
