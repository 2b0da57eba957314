// Stand-in for minified member names of the Cast framework's option builders as CastOptionsProvider
// calls them, each handing on to the served builder's setter.
package de.ixviren.mobile.app.chromecast

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

internal fun NotificationOptions.Builder.c(resId: Int) = setSmallIconDrawableResId(resId)

internal fun NotificationOptions.Builder.d(className: String) = setTargetActivityClassName(className)

internal fun CastMediaOptions.Builder.b(className: String) = setExpandedControllerActivityClassName(className)

internal fun LaunchOptions.Builder.b(compatible: Boolean) = setAndroidReceiverCompatible(compatible)

internal fun CastOptions.Builder.d(applicationId: String) = setReceiverApplicationId(applicationId)

internal fun CastOptions.Builder.e(stop: Boolean) = setStopReceiverApplicationWhenEndingSession(stop)
