/*
 * Parcelable image record with an optional type and optional colors.
 */
package de.renmezo.pluggable.core.cover

import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.Image
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CoverImage(
    val url: String,
    val type: Image.ImageType?,
    val vibrantColor: Int?,
    val darkVibrantColor: Int?
) : Parcelable {
    /**
     * Appends a profile segment to the base url, e.g. profile "small" gives url +
     * "/profile:small".
     */
    fun constructUrl(profile: String) = "$url/profile:$profile"
}
