/*
 * Classifies a network state by two fixed flags, online and mobile, and derives speed from the
 * constant itself. Wifi, Ethernet, MobileLTE and Mobile5G count as fast. Every other constant,
 * including Offline and Unspecified, counts as slow.
 */
package app.connectivity.model

enum class ConnectivityType(
        private val online: Boolean,
        private val mobile: Boolean
) {
    /**
     * Unspecified is treated as online, so the connectivity helpers run their online branch for
     * it.
     */
    Unspecified(
            online = true,
            mobile = false
    ),
    Offline(
            online = false,
            mobile = false
    ),

    Wifi(
            online = true,
            mobile = false
    ),

    Ethernet(
            online = true,
            mobile = false
    ),

    MobileE(
            online = true,
            mobile = true
    ),

    Mobile3G(
            online = true,
            mobile = true
    ),

    MobileLTE(
            online = true,
            mobile = true
    ),

    Mobile5G(
            online = true,
            mobile = true
    ),

    MobileUnknown(
            online = true,
            mobile = true
    );

    /**
     * MobileE, Mobile3G, MobileUnknown, Unspecified and Offline all fall through to false.
     */
    val isFastConnection
        get() = isWifiOrEthernet || this == MobileLTE || this == Mobile5G

    val isWifiOrEthernet
        get() = this == Wifi || this == Ethernet

    val isMobile
        get() = mobile

    val isSlow
        get() = !isFastConnection

    val isOnline
        get() = online
}
