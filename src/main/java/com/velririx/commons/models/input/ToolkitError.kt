/*
 * Defines a data-class exception whose message defaults to fixed customer-facing text and whose
 * cause defaults to a Throwable built from devMessage.
 */
package com.velririx.commons.models.input

import com.velririx.commons.error.ErrorCodes

private const val DEFAULT_ERROR_MSG =
    "Kannst du andere Videos auch nicht mehr anschauen? Keine Panik, " + "der Kundenservice hilft dir weiter."

/**
 * Common error format.
 */
data class ToolkitError(
    val code: Any? = null,
    override var message: String? = DEFAULT_ERROR_MSG,
    var devMessage: String? = null,
    var stack: String? = null,
    override var cause: Throwable = Throwable(devMessage)
) : Exception(message, cause) {

    /**
     * Positional arguments put the mapped text into devMessage and null into message;
     * ToolkitError(-5001) thus has devMessage "Empty VideoReference object", a null message and a
     * cause carrying that text.
     */
    constructor(code: Int) : this(
        code,
        null,
        ErrorCodes.errorCodeMessageMapping[code],
        null
    )
}
