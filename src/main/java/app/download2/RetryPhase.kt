/*
 * Marks whether an operation is at its first attempt or retrying.
 */
package app.download2

internal enum class RetryPhase { Start, Retry }
