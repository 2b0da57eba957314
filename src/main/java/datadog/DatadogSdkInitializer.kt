/*
 * Sets up the SDK from a DatadogConfig through three entry points, and the class itself enforces
 * no order between them. initialize builds the core configuration from the client token,
 * environment and variant, then hands it to oe.b_2.d with the context and a consent value.
 * initLogs builds one logger and, when non-fatal reporting is on, shares it with both
 * DatadogErrorReporter and BreadcrumbTracker. initRum builds the RUM setup with
 * ResourceEventFilter attached.
 */
package datadog

import android.content.Context
import app.logging.untaggedDelegate
import app.nonfatal.ErrorReportRegistry
import com.datadog.android.DatadogSite
import com.datadog.android.privacy.TrackingConsent

internal class DatadogSdkInitializer(
    private val context: Context,
    private val config: DatadogConfig,
) : SdkInitializer {
    private val logger by untaggedDelegate()

    override fun initLogs() {
        logger.w { "Initializing DataDog Logger!" }

        jg.b_2.b(jg.c_2.a_2().a())

        val ddLogger: jg.a_2 =
            jg.a_2
                .a_3()
                .e(config.devModeEnabled)
                .g(100F)
                .f(false)
                .d(true)
                .a()

        // The reporter and the tracker receive the same logger instance. When reporting is off,
        // the tracker is never enabled, so it drops every event.
        if (config.reportNonFatalEnabled) {
            logger.w { "Registering DataDog Error Reporter!" }
            ErrorReportRegistry.register(DatadogErrorReporter(ddLogger))
            BreadcrumbTracker.enable(ddLogger)
        } else {
            logger.w { "Non-fatal error reporting is disabled in DataDog configuration." }
        }
    }

    override fun initRum() {
        logger.w { "Initializing DataDog RUM!" }

        val rumConfig =
            bh.d_2
                .a_2(config.applicationId)
                .c(100.0F)
                .f()
                .d(true)
                .g(ai.j_2(true))

        // ResourceEventFilter.mapResourceEvent is attached as a function reference before the
        // final build call.
        bh.b_2.c(rumConfig.b(ResourceEventFilter::mapResourceEvent).a())
    }

    override fun initialize() {
        logger.w { "Initializing DataDog SDK!" }

        val configuration =
            we.e_2
                .a_2(
                    config.clientToken,
                    config.environment,
                    config.appVariant,
                ).b(true)
                .c(DatadogSite.EU1)
                .a()

        // When tracking is disabled, consent is set to PENDING rather than NOT_GRANTED, which
        // leaves it undecided instead of refused.
        val trackingConsent =
            if (config.trackingEnabled) {
                TrackingConsent.GRANTED
            } else {
                TrackingConsent.PENDING
            }

        oe.b_2.d(
            context,
            configuration,
            trackingConsent,
        )

        sg.a_2.b()

        // The VERBOSE log level is passed only in dev mode, after the setup call above.
        if (config.devModeEnabled) {
            oe.b_2.g(android.util.Log.VERBOSE)
        }
    }
}
