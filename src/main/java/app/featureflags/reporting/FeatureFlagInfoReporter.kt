/*
 * Reports the current on or off state of selected feature flags to analytics, tracking one action
 * event per flag.
 */
package app.featureflags.reporting

import analytics.params.AvailableFeatureFlags
import app.featureflags.FeatureFlags
import app.tracking.events.ActionHappenedEvent
import app.tracking.events.EventTracker
import feature.flags.FeatureFlagInterest

class FeatureFlagInfoReporter(
    private val eventCollector: EventTracker,
    private val featureFlags: FeatureFlags,
    private val availableFeatureFlags: AvailableFeatureFlags,
) : FeatureFlagInterest {

    override fun setInterestedFeatureFlags(interestedFeatureFlags: List<String>) {
        availableFeatureFlags
            .all()
            .filter {
                // A key that is asked for but absent from availableFeatureFlags produces no event,
                // and a key repeated in the list still gives one event, since iteration runs over
                // the available flags.
                it.key in interestedFeatureFlags
            }
            .forEach { flag ->
                val eventData = mapOf(
                    "feature_name" to flag.key,
                    "feature_status" to featureFlags.isEnabled(flag),
                )
                val event = ActionHappenedEvent("feature_flag_info", eventData)
                eventCollector.track(event)
            }
    }
}
