/*
 * Parcelable identifier of client and interaction id; equality compares both strings.
 */
package de.ixviren.interactivity.eve.voting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractionLink(
    val client: String,
    val interactionId: String
) : Parcelable
