package mobileplatform

/**
 * What kind of mobile device the app runs on, as DeviceTypeDetector reads it; ChromecastAvailability
 * hides casting where isReleaseFlavor holds.
 */
interface MobilePlatform {
    val isDebugFlavor: Boolean
    val isReleaseFlavor: Boolean
    val isHuaweiFlavor: Boolean
    val isGoogleFlavor: Boolean
}
