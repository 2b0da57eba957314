package app.model

/**
 * Concurrent stream state
 * - [terminated]: whether the stream was terminated
 * - [terminationReason]: reason for the termination, if any
 */
data class ConcurrentStream(val terminated: Boolean, val terminationReason: String?)
