package app.nonfatal

/**
 * Null unless this throwable itself is ErrorCoded. Causes are not searched.
 */
fun Throwable.errorCodeOf(): String? {
    val coded = this as? ErrorCoded
    return coded?.errorCode
}

fun Throwable.rootCause(): Throwable {
    val seq = generateSequence<Throwable>(this) { it.cause }
    // A throwable that is its own cause ends the chain; otherwise the last cause is the root
    // This avoid infinite sequence create by `generateSequence` until JVM OOM
    return seq.zipWithNext().find { (a, b) -> a === b }?.first ?: seq.last()
}
