/*
 * Supplies two fixed UTM pairs that tag traffic by source and by continue-watching content.
 */
package continuewatching

import app.continuewatching.ExtraParamsProvider

internal class ContinueWatchingUtmParams : ExtraParamsProvider {
    override fun getHeaders(): Map<String, String> {
        return mapOf(
            "utm_source" to "google_device",
            "utm_content" to "continue_watching",
        )
    }
}
