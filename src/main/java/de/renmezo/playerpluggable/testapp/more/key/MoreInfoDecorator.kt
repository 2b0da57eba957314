/*
 * Gathers the data shown on a more-info view into one parcelable value. Every field has a default,
 * so MoreInfoDecorator() gives zero seasons, a Quality with both flags false and null elsewhere.
 */
package de.renmezo.playerpluggable.testapp.more.key

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import de.renmezo.pluggable.core.apollo.Brand

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MoreInfoDecorator(
    val logoUrl: String? = null,
    val title: String? = null,
    val genres: String? = null,
    val numberOfSeasons : Int = 0,
    val description : String? = null,
    val fskLabel: String? = null,
    val sound: Sound? = null,
    val quality: Quality = Quality(),
    val brands : List<Brand>? = null,
    val copyrights : List<String>? = null
) : Parcelable
