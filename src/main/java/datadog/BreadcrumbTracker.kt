/*
 * Turns event and screen log calls into breadcrumb messages, but only after enable has run. Before
 * that, both entry points drop everything. Each accepted call builds one string from a prefix, the
 * category and the event. It passes that string to the stored logger and also to the bh.a_2 call
 * with RumActionType.CUSTOM.
 */
package datadog

import app.logging.untaggedDelegate
import app.nonfatal.EventLogger
import java.util.function.Predicate
import com.datadog.android.rum.RumActionType

@Suppress("unused")
object BreadcrumbTracker : EventLogger {
    /**
     * Only enable sets this, and nothing clears it, so once enabled the tracker stays on for the
     * life of the process.
     */
    private var enabled: Boolean = false
    private var datadogLogger: jg.a_2? = null
    private val appLogger by untaggedDelegate()

    /**
     * This is a full-match regex: it rejects exactly "List Viewed" but keeps "List Viewed Again".
     * As with screenFilter, a category that contains a line break never matches.
     */
    private val eventFilter = Predicate<String> { name -> name.matches(Regex("^(?!List Viewed$).*$")) }
    private val screenFilter = Predicate<String> { name -> name.matches(Regex("^.*$")) }

    override fun logMessage(
        category: String,
        event: String,
    ) {
        if (enabled && eventFilter.test(category)) {
            addTrace(category, event, "Event: ")
            recordAction(category, event, "Event: ")
        }
    }

    override fun logEvent(
        category: String,
        event: String,
    ) {
        if (enabled && screenFilter.test(category)) {
            addTrace(category, event, "Screen: ")
            recordAction(category, event, "Screen: ")
        }
    }

    @Suppress("unused")
    fun enable(datadogLogger: jg.a_2) {
        this.enabled = true
        this.datadogLogger = datadogLogger
        appLogger.w { "DatadogBreadcrumbTracker enabled. DD-Logger instance: $datadogLogger" }
    }

    private fun addTrace(
        category: String,
        event: String,
        categoryPrefix: String,
    ) {
        datadogLogger?.let {
            appLogger.w { "Breadcrumb/trace added `$category` " }
            it.c("$categoryPrefix$category: $event")
        }
    }

    private fun recordAction(
        category: String,
        event: String,
        categoryPrefix: String,
    ) {
        // For example, prefix "Event: ", category "Home" and event "Open" give "Event: Home:
        // Open".
        val msg = "$categoryPrefix$category: $event"
        appLogger.w { "Breadcrumb/RUM action added `$msg`" }
        bh.a_2
            .b()
            .q(
                RumActionType.CUSTOM,
                msg,
                emptyMap(),
            )
    }
}
