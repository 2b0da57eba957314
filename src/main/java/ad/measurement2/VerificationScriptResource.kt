package ad.measurement2

/**
 * Holds a verification vendor key with an optional script url and parameters.
 */
data class VerificationScriptResource(
    val vendorKey: String,
    val url: String?,
    val params: String?,
) {

    /**
     * Differs from the generated data-class toString only in printing the
     * OmKitVerificationScriptResource name.
     */
    override fun toString(): String {
        return "OmKitVerificationScriptResource(" +
                "vendorKey=$vendorKey, " +
                "url=$url, " +
                "params=$params)"
    }
}
