// Stand-in for the Datadog Android SDK's RumConfiguration and its Builder (minified bh.d_2, bh.d_2.a_2),
// handing on to com.datadog.android.rum.RumConfiguration.
package bh

import com.datadog.android.event.EventMapper
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.model.ResourceEvent

class d_2(val configuration: RumConfiguration) {
    class a_2(applicationId: String) {
        private val builder = RumConfiguration.Builder(applicationId)

        fun c(sampleRate: Float) = apply { builder.setSessionSampleRate(sampleRate) }

        fun f() = apply { builder.trackUserInteractions() }

        fun d(enabled: Boolean) = apply { builder.trackBackgroundEvents(enabled) }

        fun g(strategy: ai.j_2) = apply { builder.useViewTrackingStrategy(strategy.strategy) }

        /** Each resource event goes through [mapper]; a null result drops it. */
        fun b(mapper: (yh.d_2) -> yh.d_2?) = apply {
            builder.setResourceEventMapper(object : EventMapper<ResourceEvent> {
                override fun map(event: ResourceEvent): ResourceEvent? = mapper(yh.d_2(event))?.event
            })
        }

        fun a(): d_2 = d_2(builder.build())
    }
}
