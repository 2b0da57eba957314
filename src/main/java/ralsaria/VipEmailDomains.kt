package ralsaria

/**
 * Supported email domains from config; empty when none are configured.
 */
data class VipEmailDomains(
    val domains: List<String>
)
