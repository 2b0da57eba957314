package util

/** Fails with an IllegalArgumentException carrying [message]. */
fun Preconditions.throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
