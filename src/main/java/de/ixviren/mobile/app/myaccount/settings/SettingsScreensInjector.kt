package de.ixviren.mobile.app.myaccount.settings

/**
 * The fragment component's side of the settings detail screens' injection (their bases'
 * inject): it sets each screen's members, those of SettingsBaseFragment included, once per
 * fragment.
 */
interface SettingsScreensInjector {
    fun injectSettingsLegalFragment(fragment: SettingsLegalFragment)

    fun injectSettingsHelpAndContactFragment(fragment: SettingsHelpAndContactFragment)

    fun injectAppSettingsFragment(fragment: AppSettingsFragment)
}
