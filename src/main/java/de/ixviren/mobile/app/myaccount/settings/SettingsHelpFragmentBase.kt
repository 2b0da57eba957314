package de.ixviren.mobile.app.myaccount.settings

/**
 * The injecting base of the help and contact list screen (SettingsHelpAndContactFragment): after the legacy base's members it has the
 * fragment's component (SettingsScreensInjector) set the screen's own, once.
 */
abstract class SettingsHelpFragmentBase : SettingsBaseFragment() {

    private var screenInjected = false

    override fun inject() {
        super.inject()
        if (!screenInjected) {
            screenInjected = true
            (generatedComponent() as SettingsScreensInjector).injectSettingsHelpAndContactFragment(this as SettingsHelpAndContactFragment)
        }
    }
}
