package app.result

import de.ixviren.foundation.result.JoynError

/**
 * The outcome of a data request: a value on success, or the [JoynError] it failed with. [error]
 * is null on success; [value] may be read only when [isSuccess] is true.
 */
class Result2<out V> private constructor(
    private val successValue: Any?,
    val error: JoynError?,
) {
    val isSuccess: Boolean
        get() = error == null

    val isFailure: Boolean
        get() = error != null

    @Suppress("UNCHECKED_CAST")
    val value: V
        get() {
            check(error == null) { "A failed result has no value: $error" }
            return successValue as V
        }

    /** The value on success, null on failure. */
    @Suppress("UNCHECKED_CAST")
    fun valueOrNull(): V? = if (error == null) successValue as V else null

    /** Runs [action] with the value on success; returns this result. */
    inline fun onSuccess(action: (V) -> Unit): Result2<V> {
        if (isSuccess) action(value)
        return this
    }

    /** Runs [action] with the error on failure; returns this result. */
    inline fun onFailure(action: (JoynError) -> Unit): Result2<V> {
        error?.let(action)
        return this
    }

    /** The value on success, null on failure. */
    fun getOrNull(): V? = valueOrNull()

    /** The error on failure, null on success. */
    fun errorOrNull(): JoynError? = error

    /** A success carries [transform] of the value; a failure keeps its error. */
    inline fun <R> map(transform: (V) -> R): Result2<R> = if (isSuccess) success(transform(value)) else failure(error!!)

    /** A success carries [transform] of the value, or a failure with what [transform] throws; a failure keeps its error. */
    inline fun <R> mapCatching(transform: (V) -> R): Result2<R> = if (isSuccess) Result2.runCatching { transform(value) } else failure(error!!)

    /** A failure carries [transform] of its error; a success is kept. */
    inline fun mapErrors(transform: (JoynError) -> JoynError): Result2<V> = if (isSuccess) this else failure(transform(error!!))

    /** [onSuccess] of the value, or [onFailure] of the error. */
    inline fun <R> fold(onSuccess: (V) -> R, onFailure: (JoynError) -> R): R =
        if (isSuccess) onSuccess(value) else onFailure(error!!)

    override fun toString(): String = if (error == null) "Success($successValue)" else "Failure($error)"

    companion object {
        fun <V> success(value: V): Result2<V> = Result2(value, null)

        fun failure(error: JoynError): Result2<Nothing> = Result2(null, error)

        /** Runs [block]; what it throws becomes a failure that carries it. */
        inline fun <V> runCatching(block: () -> V): Result2<V> =
            try {
                success(block())
            } catch (e: Throwable) {
                failure(JoynError.RunCatchingError(e))
            }
    }
}
