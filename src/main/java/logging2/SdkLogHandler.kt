/*
 * Turns a log call into a stored record and, for errors, an event sent to the rum feature. Calls
 * below the minimum priority are dropped; the rest merge feature-wide and call attributes, pass
 * the sampler, and are built by the generator inside the logs feature's write context before the
 * writer stores them. Missing features are reported through the internal logger.
 */
package logging2

import android.util.Log
import app.analytics.AnalyticsCore
import app.download.model.InternalLogger
import logging.LogGenerator
import logrecords.LogRecord
import logs.LogsState
import sampling.Sampler
import sdkcontext.DatadogContext
import storage.EventType
import storage.RumWriter

internal class SdkLogHandler(
    private val loggerName: String,
    private val logGenerator: LogGenerator,
    private val sdkCore: AnalyticsCore,
    internal val writer: RumWriter<LogRecord>,
    private val attachNetworkInfo: Boolean,
    private val bundleWithTraces: Boolean,
    private val bundleWithRum: Boolean,
    private val sampler: Sampler<Unit>,
    private val minLogPriority: Int
) : LogHandler {
    override fun log(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long?
    ) {
        // Checked first, so a filtered call skips sampling, attribute merging and error forwarding
        // alike.
        if (priority < minLogPriority) {
            return
        }

        // Taken on the calling thread so the record time does not depend on when the write context
        // block runs; a caller timestamp wins.
        val loggedAt = timestamp ?: System.currentTimeMillis()
        val mergedAttributes = mutableMapOf<String, Any?>()
        val logFeature = sdkCore.getFeature("logs")
        if (logFeature != null) {
            // Feature attributes go in first, so a call attribute with the same key overrides
            // them.
            mergedAttributes.putAll((logFeature.getInstance() as LogsState).attributes().toMutableMap())
        }

        mergedAttributes.putAll(attributes)

        // Sampling only gates the stored record; error forwarding below runs even when this
        // returns false.
        val isSampled = sampler.sample(Unit)
        if (isSampled) {
            if (logFeature != null) {
                // Read here, outside the block, so the record names the thread that logged.
                val threadName = Thread.currentThread().name
                logFeature.withWriteContext { datadogContext, eventBatchWriter ->
                    val log = buildEvent(
                        priority,
                        datadogContext,
                        message,
                        throwable,
                        mergedAttributes,
                        tags,
                        threadName,
                        loggedAt
                    ) ?: return@withWriteContext
                    // Reached only when the generator returned a record; a null ends the block
                    // early.
                    writer.write(
                        eventBatchWriter = eventBatchWriter,
                        element = log,
                        eventType = EventType.DEFAULT
                    )
                }
            } else {
                sdkCore.internalLogger.log(
                    level = InternalLogger.LogLevel.WARN,
                    target = InternalLogger.LogTarget.USER,
                    messageBuilder = LogsNotRegisteredMessage
                )
            }
        }

        // Android priorities put ERROR at 6 and ASSERT at 7, so priority 6 is forwarded while 5
        // (WARN) is not.
        if (priority >= Log.ERROR) {
            val rumFeature = sdkCore.getFeature("rum")
            if (rumFeature != null) {
                rumFeature.track(
                    mapOf(
                        "type" to "logger_error",
                        "message" to message,
                        "throwable" to throwable,
                        "attributes" to mergedAttributes
                    )
                )
            } else {
                sdkCore.internalLogger.log(
                    level = InternalLogger.LogLevel.INFO,
                    target = InternalLogger.LogTarget.USER,
                    messageBuilder = RumNotRegisteredMessage
                )
            }
        }
    }

    private fun buildEvent(
        priority: Int,
        datadogContext: DatadogContext,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        threadName: String,
        timestamp: Long
    ): LogRecord? {
        return logGenerator.generateLog(
            priority,
            message,
            throwable,
            attributes,
            tags,
            timestamp,
            threadName,
            datadogContext,
            attachNetworkInfo,
            loggerName,
            bundleWithTraces,
            bundleWithRum
        )
    }

    companion object {
        /**
         * Passed as messageBuilder lambdas, so the text is produced only when invoked.
         */
        private val LogsNotRegisteredMessage = {
            "Requested to write log, but Logs feature is not registered."
        }

        private val RumNotRegisteredMessage = {
            "Requested to forward error log to RUM, but RUM feature is not registered."
        }
    }
}
