// Stand-in for the Datadog Android SDK's ActivityViewTrackingStrategy (minified ai.j_2), handing on to
// com.datadog.android.rum.tracking.ActivityViewTrackingStrategy.
package ai

import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy

class j_2(trackExtras: Boolean) {
    val strategy = ActivityViewTrackingStrategy(trackExtras)
}
