package de.ixviren.mobile.app.myaccount.settings

import app.nonfatal.NonFatalReport

/**
 * A [NonFatalReport.MinorReport] which also adds the metadata
 * "Iap Provider" with the given provider.
 */
class IapProviderException(
    message: String,
    cause: Throwable,
    private val iapProvider: String
) : NonFatalReport.MinorReport(message, cause) {
    /**
     * Rebuilt on each read. It holds only the "Iap Provider" entry.
     */
    override val metadata: Map<String, String>
        get() = mapOf("Iap Provider" to iapProvider)
}
