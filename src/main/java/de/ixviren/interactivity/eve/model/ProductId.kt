/*
 * Wraps a product id string so it can travel in a Parcel.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductId(
    val value: String,
) : Parcelable
