/*
 * Parcelable holder for one optional similar-content id, which is null when absent.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilarContent (
    val id: String? = null
) : Parcelable
