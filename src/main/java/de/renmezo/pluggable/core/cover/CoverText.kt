package de.renmezo.pluggable.core.cover

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A text shown on a cover together with its type.
 */
@Keep
@Parcelize
data class CoverText(
    val text: String,
    val type: CoverTextType
) : Parcelable
