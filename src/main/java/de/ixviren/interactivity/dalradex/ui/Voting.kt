/*
 * Pairs a teaser with the interaction link it leads to, so both travel together as one Parcelable
 * value.
 */
package de.ixviren.interactivity.dalradex.ui

import android.os.Parcelable
import de.ixviren.interactivity.eve.model.Teaser
import de.ixviren.interactivity.eve.voting.InteractionLink
import kotlinx.parcelize.Parcelize

@Parcelize
data class Voting(
    val entryPoint: Teaser,
    val interactionLink: InteractionLink,
) : Parcelable
