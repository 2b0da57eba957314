/*
 * Carries an Activity class as a Parcelable value for passing between components.
 */
package app.radio

import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppLauncherMetadata(
    val component: Class<out Activity>,
) : Parcelable
