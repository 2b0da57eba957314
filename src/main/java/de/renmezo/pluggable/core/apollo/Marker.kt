/*
 * Parcelable value holding an optional source, start, end and license type, all nullable.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.LicenseType
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Marker(
    val source: String?,
    val start: Int?,
    val end: Int?,
    val type: LicenseType?
) : Parcelable
