package config.service

/**
 * The version and build of the open-measurement integration that the config supplies.
 */
data class OmidMetadata(
    val version: String,
    val build: String,
) {
    /** The partner name given to the measurement and nonce SDKs: the integration's build name. */
    val partnerName: String get() = build

    /** The partner version given to the measurement and nonce SDKs. */
    val partnerVersion: String get() = version
}
