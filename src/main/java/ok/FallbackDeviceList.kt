/*
 * Holds the device table that DefaultFallbackDeviceMatcher scans with firstOrNull, so the first
 * entry that matches decides the result. DEVICE and MODEL entries are compared with the uppercased
 * input and so must be written in uppercase. MODEL_SUBSTRING entries match anywhere in the model,
 * ignoring case.
 */
package ok

/**
 * Entries built with false force the fallback for every video. The others keep the default true
 * and fall back only for livestreams that are not whitelisted.
 */
internal object FallbackDeviceList {
    /**
     * Devices for which the security level fallback is used.
     */
    val fallbackItems: List<SecurityLevelFallbackItem> = listOf(
        SecurityLevelFallbackItem("BLUELINE", IdentifierType.DEVICE),
        SecurityLevelFallbackItem("CROSSHATCH", IdentifierType.DEVICE),
        SecurityLevelFallbackItem("ONEPLUS6", IdentifierType.DEVICE),
        SecurityLevelFallbackItem("ONEPLUS6T", IdentifierType.DEVICE),
        SecurityLevelFallbackItem("SARGO", IdentifierType.DEVICE),
        SecurityLevelFallbackItem("BONITO", IdentifierType.DEVICE),
        SecurityLevelFallbackItem("A2019G", IdentifierType.MODEL_SUBSTRING),
        SecurityLevelFallbackItem("ASUS_Z01QD", IdentifierType.MODEL),
        SecurityLevelFallbackItem("ASUS_X00QD", IdentifierType.MODEL),
        SecurityLevelFallbackItem("J5NLTE", IdentifierType.DEVICE, false),
        SecurityLevelFallbackItem("J5XNLTE", IdentifierType.DEVICE, false),
        SecurityLevelFallbackItem("KLTE", IdentifierType.DEVICE, false),
        SecurityLevelFallbackItem("SM-G901F", IdentifierType.MODEL, false),
        SecurityLevelFallbackItem("SM-A500FU", IdentifierType.MODEL, false),
        SecurityLevelFallbackItem("FALCON_UMTS", IdentifierType.DEVICE, false)
    )
}
