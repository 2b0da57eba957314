/*
 * Classifies the running device from its smallest screen width, a system feature flag, and the
 * build's manufacturer and model, and exposes the results as MobilePlatform flags. The width check
 * drives isDebugFlavor. Its negation, isHuaweiFlavor, gates isGoogleFlavor, so the Fire tablet
 * result only matters on wide screens.
 */
package device

import android.content.pm.PackageManager
import device2.DeviceBuild
import mobileplatform.MobilePlatform

class DeviceTypeDetector(
    private val screenSizeProvider: ScreenSizeProvider,
    private val packageManagerProvider: PackageFeatureChecker,
    deviceBuild: DeviceBuild,
) : MobilePlatform {
    /**
     * Build info is read at most once, on first access to isFireTablet. Narrow screens never
     * trigger that read, because && short-circuits in isGoogleFlavor.
     */
    private val fireTabletLazy: Lazy<Boolean> = lazy { detectFireTablet(deviceBuild) }
    private val isFireTablet: Boolean by fireTabletLazy

    // A smallest width below 600dp counts as a phone.
    override val isDebugFlavor: Boolean
        get() = screenSizeProvider.smallestWidthDp < 600

    override val isReleaseFlavor: Boolean
        get() = packageManagerProvider.hasFeature(PackageManager.FEATURE_AUTOMOTIVE)

    override val isHuaweiFlavor: Boolean
        get() = !isDebugFlavor

    override val isGoogleFlavor: Boolean
        get() = isHuaweiFlavor && isFireTablet

    override fun toString(): String {
        val platformInfo = "Mobile platform (${screenSizeProvider.smallestWidthDp} Dp) - "
        return if (isHuaweiFlavor) {
            "$platformInfo Tablet (isFireTablet = $isGoogleFlavor)"
        } else {
            "$platformInfo Phone"
        }
    }

    // Fire tablets are made by Amazon and have model names starting with "KF".
    private fun detectFireTablet(deviceBuild: DeviceBuild): Boolean =
        deviceBuild.manufacturer.contains(other = "amazon", ignoreCase = true) &&
            deviceBuild.model.startsWith(prefix = "KF")
}
