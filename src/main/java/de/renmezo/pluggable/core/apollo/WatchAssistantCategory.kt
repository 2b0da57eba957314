package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A category of the watch assistant's selection page: what the selection grid shows and the results screen opens. */
@Parcelize
data class WatchAssistantCategory(
    val id: String,
    val title: String?,
    val colorHex: String?,
) : Parcelable
