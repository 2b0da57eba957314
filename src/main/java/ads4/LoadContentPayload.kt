/*
 * Wraps a single AdFailureReason, held privately so only equality and toString expose it.
 */
package ads4

data class LoadContentPayload(private val reason: AdFailureReason)
