/*
 * Parcelable pair: whether the user voted and may change that vote.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class UserVote(
        val voted: Boolean,
        val canChangeVote: Boolean
): Parcelable
