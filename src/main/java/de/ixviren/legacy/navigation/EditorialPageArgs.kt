/*
 * Parcelable navigation arguments for an editorial page. Only path, screenName and
 * errorClusterValue are required; the others default to no title, white background, and ignoring
 * partially visible items.
 */
package de.ixviren.legacy.navigation

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EditorialPageArgs(
    val path: String,
    val screenName: String,
    val errorClusterValue: String,
    val title: String? = null,
    val backgroundColor: Int = Color.WHITE,
    val ignorePartiallyVisibleItems: Boolean = true,
) : Parcelable
