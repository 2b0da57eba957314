/*
 * Parcelable arguments for the RegWall: callers must supply a flow and an entry point, while the
 * other four fields default to null or UNKNOWN.
 */
package de.ixviren.legacy.navigation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class RegWallArgs(
    val isResuming: Boolean? = null,
    val regWallFlow: RegWallFlow,
    val entryPoint: RegWallEntryPoint,
    val fragmentEntryPoint: RegWallFragmentEntryPoint = RegWallFragmentEntryPoint.UNKNOWN,
    val joynPlayerData: JoynPlayerData? = null,
    val path: String? = null,
) : Parcelable
