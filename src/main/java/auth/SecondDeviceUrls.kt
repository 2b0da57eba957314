package auth

/**
 * The addresses of a second-device login: the page the user opens on another device, the
 * address this device polls until the login is done, and the QR code that leads to the page.
 */
data class SecondDeviceUrls(
    val showUrl: String,
    val pollUrl: String,
    val qrUrl: String,
)
