package app.exceptions

/**
 * Throws an [IllegalArgumentException] with the specified [message].
 */
fun failArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Throws an [IllegalStateException] with the specified [message].
 */
fun failState(message: String) {
    throw IllegalStateException(message)
}

/**
 * Throws an [IllegalStateException] with the specified [message].
 */
fun failStateVoid(message: String): Nothing {
    // Declared Nothing, unlike the other helpers, so the compiler treats code after a call as
    // unreachable and smart casts still apply.
    throw IllegalStateException(message)
}

/**
 * Throws an [IndexOutOfBoundsException] with the specified [message].
 */
fun failIndex(message: String) {
    throw IndexOutOfBoundsException(message)
}

/**
 * Throws an [UnsupportedOperationException] with the specified [message].
 */
fun failUnsupported(message: String) {
    throw UnsupportedOperationException(message)
}
