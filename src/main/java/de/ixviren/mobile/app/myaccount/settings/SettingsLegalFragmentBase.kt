package de.ixviren.mobile.app.myaccount.settings

/**
 * The injecting base of the legal pages list screen (SettingsLegalFragment): after the legacy base's members it has the
 * fragment's component (SettingsScreensInjector) set the screen's own, once.
 */
abstract class SettingsLegalFragmentBase : SettingsBaseFragment() {

    private var screenInjected = false

    override fun inject() {
        super.inject()
        if (!screenInjected) {
            screenInjected = true
            (generatedComponent() as SettingsScreensInjector).injectSettingsLegalFragment(this as SettingsLegalFragment)
        }
    }
}
