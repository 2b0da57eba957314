package data.network

/**
 * Exception thrown when content is expected but empty.
 */
class EmptyContentException: Throwable("Empty content is not allowed")
