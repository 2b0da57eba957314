// Stand-in for the Datadog Android SDK's Datadog entry point (minified oe.b_2), handing on to
// com.datadog.android.Datadog.
package oe

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent

object b_2 {
    fun d(context: Context, configuration: we.e_2, trackingConsent: TrackingConsent) =
        Datadog.initialize(context, configuration.configuration, trackingConsent)

    fun g(level: Int) = Datadog.setVerbosity(level)
}
