/*
 * Important non-fatal report that takes its cause from the wrapped JoynError's cause and does not
 * keep the error itself.
 */
package de.ixviren.domain.legal.internal

import de.ixviren.foundation.result.JoynError
import app.nonfatal.NonFatalReport

internal class LegalPageLoadError(
    message: String,
    joynError: JoynError,
) : NonFatalReport.ImportantReport(message = message, cause = joynError.cause)
