package platform

/**
 * The platform name the app reports itself under (the `platform` string resource).
 */
data class PlatformInfo(val platform: String)
