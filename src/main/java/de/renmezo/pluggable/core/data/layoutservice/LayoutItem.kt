/*
 * Holds one layout entry as a Parcelable record whose parcel code @Parcelize generates from the
 * constructor properties; id may be null, and fetchType alone can change after creation.
 */
package de.renmezo.pluggable.core.data.layoutservice

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Deprecated(message = "obsolete after GQL integration")
@Keep
@Parcelize
data class LayoutItem(
    val id: String?,
    val cmsId: String,
    val type: LayoutItemType = LayoutItemType.UNKNOWN,
    val isPersonalized: Boolean = false,
    val fetchId: String,
    val fetchUrl: String,
    var fetchType: FetchType
) : Parcelable
