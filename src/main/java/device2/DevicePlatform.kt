/*
 * Declares the device classification flags and helpers to fetch the app-wide implementation. Every
 * helper resolves through the application context, so a view, a fragment or any context all reach
 * the same instance.
 */
package device2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import ww.ServiceLocator

@Deprecated(message = "Use platform specific component, e.g. `MobilePlatform` from `mobile:buildinfo` and create a corresponding `TvPlatform` for TV devices")
public interface DevicePlatform {
  public val isFireTablet: Boolean
  public val isTablet: Boolean
  public val isPhone: Boolean
  public val isMobile: Boolean
  public val isTv: Boolean
  public val isFireTv: Boolean
  public val deviceType: DeviceType
  public companion object {
    /**
     * applicationContext is used so the lookup does not depend on which context is passed.
     */
    public fun fromContext(context: Context): DevicePlatform = ServiceLocator.get(context.applicationContext, PlatformEntryPoint::class.java).getPlatform()
    public fun fromView(view: View): DevicePlatform = fromContext(view.context)
    /**
     * requireContext throws if the fragment is not attached.
     */
    public fun fromFragment(fragment: Fragment): DevicePlatform = fromContext(fragment.requireContext())
  }
}
