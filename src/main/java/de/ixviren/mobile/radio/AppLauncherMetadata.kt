/*
 * Wraps an Activity class in a Parcelable value via kotlinx.parcelize.
 */
package de.ixviren.mobile.radio

import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppLauncherMetadata(val component: Class<out Activity>) : Parcelable
