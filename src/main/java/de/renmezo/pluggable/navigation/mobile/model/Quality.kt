/*
 * Parcelable pair of flags, hd and pp, which both default to false.
 */
package de.renmezo.pluggable.navigation.mobile.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Quality(val hd: Boolean = false, val pp: Boolean = false) : Parcelable
