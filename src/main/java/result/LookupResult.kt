package result

/** A looked-up value that may be missing: [Found] holds it, [Empty] stands for none. */
sealed class LookupResult<out T> {
    object Empty : LookupResult<Nothing>()

    data class Found<out T>(val value: T) : LookupResult<T>()

    companion object {
        fun <T> of(value: T): LookupResult<T> = Found(value)
    }
}
