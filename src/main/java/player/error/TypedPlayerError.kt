/*
 * Player error carrying an explicit type plus optional code, message and cause; the public
 * constructors pass null for whichever of these they omit.
 */
package player.error

data class TypedPlayerError internal constructor(
    override val type: PlayerErrorType,
    override val code: String?,
    private val errorMessage: String?,
    private val errorCause: Throwable?,
) : BasePlayerError(errorMessage, errorCause) {

    constructor(
        type: PlayerErrorType,
        message: String?,
    ) : this(
        type,
        null,
        message,
        null,
    )

    constructor(
        type: PlayerErrorType,
        code: String?,
        message: String?,
    ) : this(
        type,
        code,
        message,
        null,
    )

    constructor(
        type: PlayerErrorType,
        message: String?,
        cause: Throwable?,
    ) : this(
        type,
        null,
        message,
        cause,
    )

    /**
     * Takes the text from an ErrorMessage, so internal callers share fixed wording.
     */
    internal constructor(
        type: PlayerErrorType,
        message: ErrorMessage,
        cause: Throwable?,
    ) : this(
        type,
        null,
        message.message,
        cause,
    )

    /**
     * Replaces the data-class generated toString, which would print the four constructor fields,
     * with the superclass version.
     */
    override fun toString(): String = super.toString()
}
