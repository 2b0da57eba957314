/*
 * Wraps a player error and message as an ErrorReporter.ErrorReport. @Keep preserves it through
 * code shrinking.
 */
package de.ixviren.mobile.app.omni

import androidx.annotation.Keep
import omniplayer.OmniPlayerError
import reporting.ErrorReporter

@Keep
data class EvePlayerErrorReport(
    override val message: String,
    val omniPlayerError: OmniPlayerError
) : ErrorReporter.ErrorReport(message, omniPlayerError)
