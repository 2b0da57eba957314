/*
 * Extends Media with a non-null media id and a nullable duration.
 */
package de.renmezo.pluggable.core.apollo

interface TrackableMedia : Media {
    fun getMediaId(): String
    fun getDuration(): Long?
}
