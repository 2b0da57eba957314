package com.velririx.commons.error

import androidx.annotation.Keep
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Class representing a standardized generic error that occurred on one of the layers of the
 * player.
 * It can be thrown as exception.
 * As it is transferred to the outside, it uses serializable types.
 */
@Serializable
@Keep
data class ToolkitError constructor(
    val code: String? = null,
    override val message: String? = "Kannst du andere Videos auch nicht mehr anschauen? Keine Panik, der Kundenservice hilft dir weiter.",
    /**
     * Contains a more specific message for devs which are debugging the error.
     * Warning: Getting all details printed here is maybe not a good idea, even if it is helpful for
     * debugging. Try to log details seperatly with a lower log level where they are maybe not
     * searchable later.
     */
    val devMessage: String? = null,
    @Transient override val cause: Throwable = Throwable(devMessage),
    val source: Source = Source.TOOLKIT,
    val id: String = UUID.randomUUID().toString(),
    val forContentId: String? = null,
    val methodsTrace: String? = null,
) : Exception(message, cause) {
    // Printed stack trace of the cause, or null if it could not be printed
    val stack: String? = cause.runCatching {
        // The cause is @Transient and is dropped when serialized, so this string is how its trace
        // leaves. Without an explicit cause, the default Throwable(devMessage) records where this
        // error was built. A failure while printing gives null rather than breaking construction.
        StringWriter().also {
            this.printStackTrace(PrintWriter(it))
        }.toString()
    }.getOrNull()

    /**
     * Constants are serialized by their names, so renaming one changes the value consumers
     * receive.
     */
    @Serializable
    @Keep
    enum class Source {
        PLAYER_CORE,
        TOOLKIT,
        PREPARATION,
        APP,
        PLAYER_BUSINESS_LOGIC,
    }

    /** Creates an error from only an error code. */
    constructor(code: Int, source: Source) : this(code = code.toString(), message = null, devMessage = null, source = source)
}
