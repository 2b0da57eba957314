/*
 * A non-fatal important report for a recovered channel timeline failure, naming both channel
 * values and keeping the cause.
 */
package app.livechannel

import app.nonfatal.NonFatalReport

class RecoveredChannelFailure(
    id: String,
    fallback: String,
    cause: Throwable?,
) : NonFatalReport.ImportantReport(
    "Recovered failure of timeline of event channel: $id which channel: $fallback",
    cause = cause,
)
