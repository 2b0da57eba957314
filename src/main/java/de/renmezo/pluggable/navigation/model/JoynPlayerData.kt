/*
 * Parcelable pair of an initial asset id and its ContentType, so it can travel in a Bundle.
 */
package de.renmezo.pluggable.navigation.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import nf0.ContentType

@Keep
@Parcelize
data class JoynPlayerData(val initialAssetId: String, val contentType: ContentType) : Parcelable
