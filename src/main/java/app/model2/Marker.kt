/*
 * Parcelable record of a source with optional start, end and credits type.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Marker(
    val source: String?,
    val start: Int?,
    val end: Int?,
    val type: CreditsType?
) : Parcelable
