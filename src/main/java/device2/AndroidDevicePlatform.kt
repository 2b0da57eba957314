/*
 * Classifies the running Android device as phone, tablet or TV, with Fire TV, Fire tablet, Sony
 * and Philips variants, to fill the DevicePlatform contract. Most flags are computed once at
 * construction from the UI mode service, the package manager's feature list and Build fields,
 * while isTablet, isTv and isMobile are recomputed on every read. Construction order matters
 * because later init steps read earlier flags through getters.
 */
package device2

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import de.ixviren.legacy.buildinfo.R

class AndroidDevicePlatform constructor(private val context: Context) : DevicePlatform {
  private val hasFireTvFeature: Boolean = context.hasFireTvFeature()
  private val androidTv: Boolean
  private val isSonyTv: Boolean
  private val isPhilipsTv: Boolean
  private val phone: Boolean
  private val fireTablet: Boolean

  init {
    // Raw UI mode check, before Fire TV devices are excluded
    val isTelevisionUiMode = runCatching { (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION }.getOrDefault(false)
    // A Fire TV that reports television UI mode is kept out of androidTv and still counts as TV
    // through isFireTv.
    androidTv = isTelevisionUiMode && !isFireTv
    isSonyTv = isAndroidTv && isSonyTV()
    isPhilipsTv = isAndroidTv && isPhilipsTV()
    // isTablet reads isTv, so this line must stay after androidTv is assigned.
    phone = !isTelevisionUiMode && !isTablet
    fireTablet = isKindleFireModel() && !isTelevisionUiMode
  }

  override val isFireTablet: Boolean
    get() = fireTablet
  override val isTablet: Boolean
    get() = !isTv && context.resources.getBoolean(R.bool.is_tablet)
  override val isPhone: Boolean
    get() = phone
  override val isMobile: Boolean
    get() = isPhone || isTablet
  override val isTv: Boolean
    get() = isFireTv || isAndroidTv
  override val isFireTv: Boolean
    get() = hasFireTvFeature
  override val deviceType: DeviceType
    get() = when {
      // TV wins over the tablet resource, so a TV device whose is_tablet resource is true still
      // reports TV.
      isTv -> DeviceType.TV
      isTablet -> DeviceType.TABLET
      else -> DeviceType.PHONE
    }

  private fun Context.hasFireTvFeature() = runCatching { packageManager.hasSystemFeature("amazon.hardware.fire_tv") }
    .getOrDefault(false)

  val isAndroidTv: Boolean
    get() = androidTv

  private fun isSonyTV() = Build.MANUFACTURER?.contains("sony", ignoreCase = true) == true
  private fun isKindleFireModel() = Build.MANUFACTURER?.contains("amazon", ignoreCase = true) == true && Build.MODEL?.startsWith("KF") == true

  private fun isPhilipsTV() = Build.MANUFACTURER?.contains("philips", ignoreCase = true) == true || Build.MODEL?.contains("philips", ignoreCase = true) == true
  override fun toString(): String {
    val deviceString = when {
      isMobile -> when {
        isTablet -> "Mobile - Tablet (isFireTablet = $isFireTablet)"
        else -> "Mobile - Phone"
      }
      isFireTv -> "FireTV"
      isAndroidTv -> "AndroidTV"
      else -> "Unrecognized"
    }
    return "AndroidPlatform -> Device: $deviceString"
  }
}
