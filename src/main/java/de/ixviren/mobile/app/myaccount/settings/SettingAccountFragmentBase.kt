package de.ixviren.mobile.app.myaccount.settings

import de.ixviren.mobile.app.legacyui.BaseMobileFragment

/**
 * The injecting base of the account page (SettingAccountFragment): after the legacy base's members
 * it has the fragment's component (AccountScreensInjector) set the page's own, once.
 */
abstract class SettingAccountFragmentBase : BaseMobileFragment() {

    private var screenInjected = false

    override fun inject() {
        super.inject()
        if (!screenInjected) {
            screenInjected = true
            (generatedComponent() as AccountScreensInjector).injectSettingAccountFragment(this as SettingAccountFragment)
        }
    }
}

/** The fragment component's side of the account page's injection. */
interface AccountScreensInjector {
    fun injectSettingAccountFragment(fragment: SettingAccountFragment)
}
