/*
 * Parcelable arguments pairing a RegWallFlow with an EntryPoint. isResuming defaults to null and
 * allowDismissOverlay to true.
 */
package de.renmezo.pluggable.navigation.common

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class RegWallArgs(
    val isResuming: Boolean? = null,
    val regWallFlow: RegWallFlow,
    val entryPoint: EntryPoint,
    val allowDismissOverlay: Boolean = true
) : Parcelable
