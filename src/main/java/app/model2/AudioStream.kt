/*
 * Wraps one audio stream URL in a Parcelable value for bundle passing.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioStream(val url: String): Parcelable
