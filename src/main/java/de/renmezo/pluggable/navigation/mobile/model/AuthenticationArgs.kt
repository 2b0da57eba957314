/*
 * Parcelable argument bundle whose only required value is the AuthenticationFragmentState. The two
 * entry-point fields default to UNKNOWN, and the player data and path default to null, so callers
 * can pass just the state.
 */
package de.renmezo.pluggable.navigation.mobile.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.ixviren.legacy.navigation.JoynPlayerData
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AuthenticationArgs(
    val state: AuthenticationFragmentState,
    val entryPoint: AuthEntryPoint = AuthEntryPoint.UNKNOWN,
    val fragmentEntryPoint: AuthFragmentEntryPoint = AuthFragmentEntryPoint.UNKNOWN,
    val joynPlayerData: JoynPlayerData? = null,
    val path: String? = null
) : Parcelable
