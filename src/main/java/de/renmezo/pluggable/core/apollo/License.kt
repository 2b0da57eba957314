/*
 * Parcelable licence period and type; every field defaults to null, so License() is a valid empty
 * value.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.LicenseType

@Parcelize
data class License(
    val startDate: Long? = null,
    val endDate: Long? = null,
    val licenseType: LicenseType? = null
) : Parcelable
