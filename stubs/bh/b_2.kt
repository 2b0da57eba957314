// Stand-in for the Datadog Android SDK's Rum (minified bh.b_2), handing on to com.datadog.android.rum.Rum.
package bh

import com.datadog.android.rum.Rum

object b_2 {
    fun c(configuration: d_2) = Rum.enable(configuration.configuration)
}
