package logging

import app.logging2.ThreadDump
import context.AccountInfo
import context.DatadogContext
import context.NetworkInfo2
import context.UserInfo
import model.LogRecord

/**
 * Turns one log call into a LogRecord ready to be written. The caller always supplies the
 * timestamp and thread name. By default the record is bundled with both traces and RUM. It then
 * carries no user, account or network info and no thread dumps.
 */
internal interface LogGenerator {

    /**
     * Generates [LogRecord] from given log parameters, which is ready to
     * be written to datadog.
     *
     * @param level log level.
     * @param message user message.
     * @param throwable optional throwable to report.
     * @param attributes attributes to add to log.
     * @param tags tags to attach to logs.
     * @param timestamp when the log is being added.
     * @param threadName thread name.
     * @param datadogContext the [DatadogContext] reference.
     * @param attachNetworkInfo to attach network info.
     * @param loggerName name of the logger attaching the log.
     * @param bundleWithTraces whether to bundle the log with traces
     * @param bundleWithRum whether to bundle the log with rum core
     * @param userInfo optional user info to be added to log.
     * @param accountInfo optional account info to be added to log.
     * @param networkInfo optional network info to be added to log.
     * @param threads list of threads to be added to log.
     */
    fun generateLog(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long,
        threadName: String,
        datadogContext: DatadogContext,
        attachNetworkInfo: Boolean,
        loggerName: String,
        bundleWithTraces: Boolean = true,
        bundleWithRum: Boolean = true,
        userInfo: UserInfo? = null,
        accountInfo: AccountInfo? = null,
        networkInfo: NetworkInfo2? = null,
        threads: List<ThreadDump> = emptyList(),
    ): LogRecord
}
