package de.renmezo.playerpluggable.testapp.myaccount.settings

import de.renmezo.pluggable.core.openEmail
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.prirodor.R
import settingslist.SettingItem
import tracking.TrackingConstants

class SettingsHelpAndContactFragment : SettingsBaseFragment() {

  override fun getTitleResId() = R.string.settings_help_and_contact

  override fun buildItems(): List<SettingItem> {
    val helpAndFaq = getString(R.string.account_help_link)
    val contactLink = getString(R.string.account_contact_link)
    return listOf(
      SettingItem(titleId = R.string.settings_help_and_faq, data = helpAndFaq, link = helpAndFaq),
      SettingItem(titleId = R.string.settings_contact, data = contactLink, link = contactLink)
    )
  }

  /**
   * Every item, including the help-and-FAQ one, goes through openEmail with its link. Nothing
   * happens while detached.
   */
  override fun onSettingItem(navigator: Navigator, state: SettingItem) {
    navigator.perform { context?.let { it.openEmail(state.link) } }
  }

  override fun trackingName() = "User"
  override fun trackingScreenName() = "help"
  override fun trackingAgofCode() = TrackingConstants.AgofCode.UNKNOWN
}
