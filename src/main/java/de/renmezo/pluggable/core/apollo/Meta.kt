/*
 * Parcelable pair of optional creation and update dates, both defaulting to null.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Meta(
    val createdAt: Date? = null,
    val updatedAt: Date? = null
) : Parcelable
