/*
 * Parcelable wrapper pairing a voting with an open-immediately flag.
 */
package app.interactions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractionPreviewViewState(
    val voting: Voting,
    val openImmediately: Boolean = false,
) : Parcelable
