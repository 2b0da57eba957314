package ok

/**
 * Represents a device item in the security level fallback device list.
 *
 * @property identifier The device identifier or model.
 * @property identifierType The type of identifier (device, model, or model substring).
 * @property whitelistLiveStreamCheckRequired Whether whitelist live stream check is required. If true, the security
 * level fallback will only be enabled if the currently played video is a livestream that is not whitelisted.
 */
internal data class SecurityLevelFallbackItem(
    val identifier: String,
    val identifierType: IdentifierType,
    val whitelistLiveStreamCheckRequired: Boolean = true
)
