package de.renmezo.pluggable.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val id: String,
    val type: String,
    val url: String,
    val copyright: String?,
    val shortDescription: String?
) : Parcelable
