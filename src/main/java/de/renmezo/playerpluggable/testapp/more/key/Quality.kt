/*
 * Two parcelable flags, both false by default, held as the quality of a MoreInfoDecorator.
 */
package de.renmezo.playerpluggable.testapp.more.key

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class Quality(
    val hd : Boolean = false,
    val pp : Boolean = false
) : Parcelable
