/*
 * Parcelable pairing of an interaction's entry-point model and its link, handed to onClick.
 */
package app.interactions

import android.os.Parcelable

import feedback2.InteractionModel

import kotlinx.parcelize.Parcelize

import voting2.InteractionLink

@Parcelize
data class Voting(
    val entryPoint: InteractionModel,
    val interactionLink: InteractionLink
) : Parcelable
