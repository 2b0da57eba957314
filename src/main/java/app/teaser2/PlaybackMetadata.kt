package app.teaser2

import android.os.Parcelable

/**
 * Parcelable, so implementations can be put into a Bundle or Intent.
 */
interface PlaybackMetadata : Parcelable {
    fun getDuration(): Long?
    fun getLabel(): String?
    fun isBuzzContent(): Boolean?

    val isRegistrationRequired: Boolean?
}
