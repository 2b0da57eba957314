package app.event

/**
 * Metadata for each event.
 *
 * We collect the required information like sessionId, timestamp and optional additionalCustomKeys.
 */
data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String> = emptyMap()
)
