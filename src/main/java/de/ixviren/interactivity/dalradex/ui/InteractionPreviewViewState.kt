/*
 * Parcelable state pairing a Voting to preview with whether to open it right away.
 */
package de.ixviren.interactivity.dalradex.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractionPreviewViewState(
    val voting: Voting,
    val openImmediately: Boolean = false
) : Parcelable
