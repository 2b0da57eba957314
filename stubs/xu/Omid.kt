// Stand-in for the open-measurement (OM) SDK's entry point under the minified name xu.a_2 that the ad-measurement
// session (ad/omsdk/OmidAdSession) calls: the OM SDK is an ad-measurement service that is not rebuilt; this one only
// keeps whether it was activated, so the app's session code runs and measures nothing.
package xu

import android.content.Context

class a_2 private constructor() {
    companion object {
        private var active = false

        /** Activates the SDK for the app. */
        @JvmStatic fun a(context: Context) {
            active = true
        }

        /** Whether the SDK is active. */
        @JvmStatic fun b(): Boolean = active

        /** Deactivates the SDK. */
        @JvmStatic fun c() {
            active = false
        }
    }
}
