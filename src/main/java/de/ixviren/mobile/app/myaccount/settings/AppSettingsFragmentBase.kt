package de.ixviren.mobile.app.myaccount.settings

import de.ixviren.mobile.app.legacyui.BaseMobileFragment

/**
 * The injecting base of the app settings screen (AppSettingsFragment): after the legacy base's members it has the
 * fragment's component (SettingsScreensInjector) set the screen's own, once.
 */
abstract class AppSettingsFragmentBase : BaseMobileFragment() {

    private var screenInjected = false

    override fun inject() {
        super.inject()
        if (!screenInjected) {
            screenInjected = true
            (generatedComponent() as SettingsScreensInjector).injectAppSettingsFragment(this as AppSettingsFragment)
        }
    }
}
