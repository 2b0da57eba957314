package app.result

/** The value of a success, or a failure carrying the error's cause (ChannelSourceImpl's paged lookups). */
fun <T> Result2<out T>.toResult(): Result<T> = fold({ Result.success(it) }, { Result.failure(it.cause) })
