/*
 * Holds an optional license window and type; every property defaults to null.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class License(
    val startDate: Long? = null,
    val endDate: Long? = null,
    val licenseType: VodType? = null
) : Parcelable
