/*
 * Exposes the click-to-play metric key through a static getter for Java callers.
 */
package playback3

import app.timing2.PerformanceMetric

object DownloadLifecycleTracker {

    @JvmStatic
    val key = PerformanceMetric.ClickToPlayMetric.key

}
