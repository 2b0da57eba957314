/*
 * A Parcelable contract for playback details, where any property may be null.
 */
package app.teaser2

import android.os.Parcelable

interface PlaybackMetadata : Parcelable {
    val duration: Long?
    val label: String?
    val isBuzzContent: Boolean?

    val isRegistrationRequired: Boolean?
}
