/*
 * Routes internal log calls to three destinations: a user Logcat handler, an optional maintainer
 * Logcat handler, and telemetry events tracked on the core's "rum" feature. The list form of log
 * fans out to the single-target log, which dispatches by target. Both Logcat paths share
 * logWithHandler, while telemetry has its own path. Each destination keeps its own set of messages
 * already emitted with onlyOnce, held for the logger's lifetime. Method-call tracking, telemetry
 * events and API-usage events are first gated by shouldSample. Telemetry is dropped silently when
 * there is no core or no rum feature.
 */
package logging.internal

import android.util.Log
import app.download.model.InternalLogger
import app.download.model.InternalLogger.LogLevel
import app.download.model.InternalLogger.LogTarget
import config.DebugFlags
import config.LogLevels
import app.analytics.AnalyticsCore
import analytics6.CallEvent
import analytics6.ResultListener
import rates.SamplingRateKey
import rates.putSamplingRate
import sampling.TimeoutPolicy
import telemetry.TelemetryEvent
import tracking.MethodCallTracker

/**
 * Default implementation of the [InternalLogger] interface using [LogcatHandler].
 *
 * @param sdkCore [AnalyticsCore] instance attached to this logger.
 * @param userLogHandlerFactory factory for the SDK user log handler
 * @param maintainerLogHandlerFactory factory for the SDK maintainer log handler
 */
internal class SdkInternalLogger constructor(
    private val sdkCore: AnalyticsCore?,
    userLogHandlerFactory: () -> LogcatHandler = {
        LogcatHandler("Datadog") { it >= LogLevels.minLevel() }
    },
    maintainerLogHandlerFactory: () -> LogcatHandler? = {
        if (DebugFlags.LOGCAT_ENABLED) LogcatHandler("DD_LOG") else null
    }
) : InternalLogger {

    companion object

    // Both factories run once, at construction; a null maintainer handler disables the maintainer
    // target for the whole life of this instance.
    private val userLogHandler = userLogHandlerFactory()
    private val maintainerLogHandler = maintainerLogHandlerFactory()
    // Per-target records of messages already sent with onlyOnce, kept apart so a message
    // suppressed on one target can still reach another; nothing here ever clears them.
    private val userKnownMessages = LinkedHashSet<String>()
    private val maintainerKnownMessages = LinkedHashSet<String>()
    private val telemetryKnownMessages = LinkedHashSet<String>()

    override fun log(
        level: LogLevel,
        target: LogTarget,
        messageBuilder: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean,
        additionalProperties: Map<String, Any?>?
    ) {
        when (target) {
            LogTarget.USER -> logUser(level, messageBuilder, throwable, onlyOnce)
            LogTarget.MAINTAINER -> logMaintainer(level, messageBuilder, throwable, onlyOnce)
            LogTarget.TELEMETRY -> logTelemetry(
                level,
                messageBuilder,
                throwable,
                onlyOnce,
                additionalProperties
            )
        }
    }

    override fun log(
        level: LogLevel,
        targets: List<LogTarget>,
        messageBuilder: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean,
        additionalProperties: Map<String, Any?>?
    ) {
        // messageBuilder is passed through unevaluated, so it may run once per target; for
        // example, USER plus TELEMETRY builds the message twice, and each target checks onlyOnce
        // against its own set.
        targets.forEach {
            log(
                level,
                it,
                messageBuilder,
                throwable,
                onlyOnce,
                additionalProperties
            )
        }
    }

    override fun startMethodCall(
        callerClass: String,
        metric: CallEvent,
        samplingRate: Float,
        operationName: String
    ): ResultListener? {
        // A rejected sample returns null, so callers must cope with having no listener.
        if (!shouldSample(samplingRate)) {
            return null
        }
        return when (metric) {
            CallEvent.MethodCalled -> MethodCallTracker(
                this,
                operationName,
                callerClass,
                samplingRate
            )
        }
    }

    override fun sendTelemetryEvent(
        messageBuilder: () -> String,
        additionalProperties: Map<String, Any?>,
        samplingRate: Float,
        creationSampleRate: Float?
    ) {
        // Sampling is checked before the feature lookup and before messageBuilder, so unsampled
        // events never build their message.
        if (!shouldSample(samplingRate)) {
            return
        }
        val feature = sdkCore?.getFeature("rum") ?: return
        // toMutableMap copies the caller's map before the creation and reporting rates are added,
        // so additionalProperties itself is not changed here.
        val properties = additionalProperties.toMutableMap()
            .putSamplingRate(SamplingRateKey.CREATION_SAMPLING_RATE, creationSampleRate)
            .putSamplingRate(SamplingRateKey.REPORTING_SAMPLING_RATE, samplingRate)
        val event = TelemetryEvent.Event(
            messageBuilder(),
            properties
        )
        feature.track(event)
    }

    override fun sendApiUsage(
        samplingRate: Float,
        apiUsageEventBuilder: () -> TelemetryEvent.ApiUsage
    ) {
        if (!shouldSample(samplingRate)) {
            return
        }

        val feature = sdkCore?.getFeature("rum") ?: return
        // The builder runs only after both the sampling check and the feature lookup succeed.
        val event = apiUsageEventBuilder()
        // The result of putSamplingRate is not kept, so the reporting rate reaches the event only
        // through the map that properties() returns.
        event.properties().putSamplingRate(SamplingRateKey.REPORTING_SAMPLING_RATE, samplingRate)
        feature.track(event)
    }

    fun shouldSample(samplingRate: Float): Boolean {
        // A new TimeoutPolicy is built on every call from the given rate, so no sampler state
        // carries over between calls; the decision is whatever its check returns.
        val sampler = TimeoutPolicy<Unit>(samplingRate)
        return sampler.check(Unit)
    }

    private fun logMaintainer(
        level: LogLevel,
        messageBuilder: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean
    ) {
        // With no maintainer handler, the call ends here without ever invoking messageBuilder.
        maintainerLogHandler?.let {
            logWithHandler(
                it,
                level,
                messageBuilder,
                throwable,
                onlyOnce,
                maintainerKnownMessages
            )
        }
    }

    private fun logTelemetry(
        level: LogLevel,
        messageBuilder: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean,
        additionalProperties: Map<String, Any?>?
    ) {
        // Without a core or a rum feature, the call returns before building the message, so the
        // onlyOnce set is untouched and a later call can still send that message.
        val sdkCore = sdkCore ?: return
        val sdk = sdkCore.getFeature("rum") ?: return
        val message = messageBuilder()
        // Telemetry deduplicates on the raw message, without the SDK-name prefix that the Logcat
        // paths add.
        if (onlyOnce) {
            if (message in telemetryKnownMessages) {
                return
            } else {
                telemetryKnownMessages.add(message)
            }
        }

        // A throwable forces an error event whatever the level; for example, INFO with an
        // exception becomes Log.Error, as does WARN without one, and only VERBOSE, DEBUG or INFO
        // with no throwable become Log.Message.
        if (throwable != null ||
            level == LogLevel.ERROR ||
            level == LogLevel.WARN
        ) {
            sdk.track(
                TelemetryEvent.Log.Error(
                    message,
                    additionalProperties,
                    throwable
                )
            )
        } else {
            sdk.track(
                TelemetryEvent.Log.Message(message, additionalProperties)
            )
        }
    }

    private fun logUser(
        level: LogLevel,
        messageBuilder: () -> String,
        throwable: Throwable?,
        onlyOnce: Boolean
    ) {
        logWithHandler(
            userLogHandler,
            level,
            messageBuilder,
            throwable,
            onlyOnce,
            userKnownMessages
        )
    }

    private fun logWithHandler(
        handler: LogcatHandler,
        level: LogLevel,
        messageBuilder: () -> String,
        error: Throwable?,
        onlyOnce: Boolean,
        knownSingleMessages: MutableSet<String>
    ) {
        // The level filter runs before messageBuilder, so a filtered call neither builds the
        // message nor records it in the onlyOnce set.
        val isLogEnabled = handler.isLoggable(level.toAndroidPriority())
        if (!isLogEnabled) {
            return
        }
        // Deduplication compares the prefixed text; for example, with a core named main and the
        // text "disk full", the key is "[main]: disk full".
        val message = prefixWithSdkName(messageBuilder())
        if (onlyOnce) {
            if (message in knownSingleMessages) {
                return
            } else {
                knownSingleMessages.add(message)
            }
        }
        handler.log(
            level.toAndroidPriority(),
            message,
            error
        )
    }

    // Maps each LogLevel one-to-one onto the android.util.Log priority the handler's predicate
    // receives; the default user predicate keeps priorities at or above LogLevels.minLevel().
    private fun LogLevel.toAndroidPriority(): Int {
        return when (this) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
    }

    private fun prefixWithSdkName(message: String): String {
        // With no core, or a core whose name is null, the message goes out without a prefix.
        val sdkName = sdkCore?.name
        return if (sdkName != null) {
            "[$sdkName]: $message"
        } else {
            message
        }
    }
}
