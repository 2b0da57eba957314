// Stand-in for the Datadog Android SDK's GlobalRumMonitor and RumMonitor (minified bh.a_2), handing on to
// com.datadog.android.rum.GlobalRumMonitor.
package bh

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.RumActionType

object a_2 {
    fun b(): Monitor = Monitor(GlobalRumMonitor.get())

    class Monitor(private val monitor: RumMonitor) {
        fun q(type: RumActionType, name: String, attributes: Map<String, Any?>) = monitor.addAction(type, name, attributes)
    }
}
