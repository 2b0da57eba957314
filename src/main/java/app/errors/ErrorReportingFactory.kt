/*
 * Builds an EasyTracker client through EasyTrackerFactory.createClient. The configure step runs as
 * a lambda on the builder, copies each setting from an EasyTrackerConfig, and wires onError so
 * that every TrackerException the tracker raises reaches the given ErrorReporter.
 */
package app.errors

import android.app.Application
import app.easytracker.TrackerException
import app.easytracker2.EasyTracker
import app.easytracker2.EasyTrackerConfigBuilder
import app.easytracker2.EasyTrackerFactory

class ErrorReportingFactory {

    private fun configure(
        config: EasyTrackerConfig,
        errorReporter: ErrorReporter,
        configBuilder: EasyTrackerConfigBuilder,
    ) {
        // The fields are assigned on the builder that createClient supplies, so a setting left out
        // here keeps the builder's own value.
        configBuilder.apply {
            url = config.url
            trackers = config.trackers
            queueSize = config.queueSize
            debug = config.debug
            contextProvider = config.contextProvider
            // Errors pass through reportError, so its once-only rules count per ErrorReporter
            // instance handed to build.
            onError = { handleError(errorReporter, it) }
        }
    }

    fun build(
        application: Application,
        config: EasyTrackerConfig,
        errorReporter: ErrorReporter,
    ): EasyTracker = EasyTrackerFactory(application)
        .createClient { configure(config, errorReporter, this) }

    private fun handleError(
        errorReporter: ErrorReporter,
        exception: TrackerException,
    ) {
        errorReporter.reportError(exception)
    }
}
