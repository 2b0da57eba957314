package de.renmezo.pluggable.player.ui.multitrack

import android.os.Parcelable
import com.velririx.vvsplayer.player.c_2
import kotlinx.parcelize.Parcelize

/**
 * isSelected is the only mutable field, and role defaults to UNKNOWN.
 */
@Parcelize
internal data class SelectionItem(
    val title: String,
    var isSelected: Boolean = false,
    val id: String,
    val role: c_2.a_2 = c_2.a_2.UNKNOWN,
    val isSubtitleOff: Boolean = false,
    val tabIndex: Int? = null
) : Parcelable
