/*
 * Parcelable deeplink key that identifies its target by lane id only.
 */
package de.renmezo.pluggable.core.navigation

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CollectionDeeplink(val laneId: String) : DeeplinkKey()
