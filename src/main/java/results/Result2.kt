package results

/** The result of a data request under this package's name; the type is [app.result.Result2]. */
typealias Result2<V> = app.result.Result2<V>

/** The same outcome as a Kotlin [Result]: the value, or the cause of the error. */
fun <V> Result2<V>.toKotlinResult(): Result<V> = if (isSuccess) Result.success(value) else Result.failure(error!!.cause)
