/*
 * Parcelable holder of an id with an optional label and icon.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Exposed(
    val id: String,
    val label: String?,
    val icon: Int?,
) : Parcelable
