// Stand-in for the Datadog Android SDK's Configuration and its Builder (minified we.e_2, we.e_2.a_2),
// handing on to com.datadog.android.core.configuration.Configuration.
package we

import com.datadog.android.core.configuration.Configuration
import com.datadog.android.DatadogSite

class e_2(val configuration: Configuration) {
    class a_2(clientToken: String, environment: String, variant: String) {
        private val builder = Configuration.Builder(clientToken, environment, variant)

        fun b(enabled: Boolean) = apply { builder.setCrashReportsEnabled(enabled) }

        fun c(site: DatadogSite) = apply { builder.useSite(site) }

        fun a(): e_2 = e_2(builder.build())
    }
}
