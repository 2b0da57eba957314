package feedback2

/**
 * The outcome of a call into the voting engine; code and message come from the engine's error body.
 */
data class AgreeResult(val status: Boolean, val code: String?, val message: String?) {
    val success: Boolean get() = status

    /** The engine's numeric error code, read from code. */
    val errorCode: Int? get() = code?.toIntOrNull()

    fun isSuccess(): Boolean = status
}
