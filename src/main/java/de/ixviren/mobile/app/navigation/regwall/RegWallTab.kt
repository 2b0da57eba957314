/*
 * Immutable, parcelable data for one regwall tab: kind, title, description and image URL.
 */
package de.ixviren.mobile.app.navigation.regwall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegWallTab(
    val tabType: TabType,
    val title: String,
    val description: String,
    val imageUrl: String
) : Parcelable
