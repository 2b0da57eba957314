/*
 * Parcelable pair of optional creation and update timestamps; both default to null.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Meta(
    val createdAt: Date? = null,
    val updatedAt: Date? = null
) : Parcelable
