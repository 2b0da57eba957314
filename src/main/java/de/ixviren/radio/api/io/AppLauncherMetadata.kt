/*
 * Carries an Activity class as a Parcelable value so it can be passed inside Bundles.
 */
package de.ixviren.radio.api.io

import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppLauncherMetadata(val component: Class<out Activity>) : Parcelable
