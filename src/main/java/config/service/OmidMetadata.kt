package config.service

/**
 * The version and build of the open-measurement integration that the config supplies.
 */
data class OmidMetadata(
    val version: String,
    val build: String,
)
