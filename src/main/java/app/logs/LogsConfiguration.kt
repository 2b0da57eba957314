/*
 * Holds the endpoint URL and record mapper that Logs passes to LogsFeature. The Builder produces a
 * configuration with a null endpoint and an identity mapper.
 */
package app.logs

import app.events.EventMapper
import app.events.IdentityEventMapper
import app.logs.model.LogRecord

data class LogsConfiguration(
    val customEndpointUrl: String?,
    val eventMapper: EventMapper<LogRecord>
) {
    class Builder {
        private var customEndpointUrl: String? = null
        private var eventMapper: EventMapper<LogRecord> = IdentityEventMapper()

        /**
         * Each call returns a new configuration built from the builder's current fields.
         */
        fun build(): LogsConfiguration {
            return LogsConfiguration(
                customEndpointUrl,
                eventMapper
            )
        }
    }
}
