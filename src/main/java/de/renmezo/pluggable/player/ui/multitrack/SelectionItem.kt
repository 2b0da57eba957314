/*
 * One parcelable multitrack choice with a title, id and Track2 role, where only isSelected can
 * change after construction.
 */
package de.renmezo.pluggable.player.ui.multitrack

import android.os.Parcelable
import com.velririx.vvsplayer.player.Track2
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionItem(
    val title: String,
    var isSelected: Boolean = false,
    val id: String,
    val role: Track2.Role = Track2.Role.UNKNOWN,
    val isSubtitleOff: Boolean = false,
    val tabIndex: Int? = null
) : Parcelable
