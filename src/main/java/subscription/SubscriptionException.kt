/*
 * Base for subscription exceptions reported as important non-fatal reports. They all share one tag
 * and expose their details as the report metadata.
 */
package subscription

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

sealed class SubscriptionException(
    override val message: String,
    val name: String,
    cause: Throwable? = null
) : NonFatalReport.ImportantReport(message, cause) {
    final override val tag: ReportTag
        get() = subscriptionTag
    override val metadata: Map<String, String>
        get() = details
    val details: SubscriptionErrorMetadata

    init {
        // Must be assigned before attachMetadata below, which reads details.
        details = SubscriptionErrorMetadata()
        // Carry over the metadata of a wrapped subscription exception
        if (cause is SubscriptionException) {
            attachMetadata(cause.details)
        }
    }

    private class SubscriptionTag(): ReportTag {
        /**
         * This is a getter, so TAG_NAME is read on access and not when subscriptionTag is built
         * ahead of it.
         */
        override val value: String
            get() = TAG_NAME
    }

    private companion object {
        private val subscriptionTag = SubscriptionTag()
        private val TAG_NAME = "Subscription"
    }
}
