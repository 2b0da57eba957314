/*
 * Lists two help items, help-and-FAQ and contact. In each item, data and link hold the same
 * resource string. Taps are run through the navigator and sent to the browser or to email,
 * depending on the link.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.webkit.URLUtil
import de.renmezo.pluggable.core.openEmail
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.prirodor.R
import links.EmailUtils
import settingslist.SettingItem
import tracking.TrackingConstants

class SettingsHelpAndContactFragment : SettingsBaseFragment() {

  override fun getTitleResId() = R.string.settings_help_and_contact

  /**
   * The strings are resolved on each build, so both items need an attached fragment.
   */
  override fun buildItems(): List<SettingItem> {
    val helpAndFaq = getString(R.string.account_help_link)
    val contactLink = getString(R.string.account_contact_link)
    return listOf(
      SettingItem(titleId = R.string.settings_help_and_faq, data = helpAndFaq, link = helpAndFaq),
      SettingItem(titleId = R.string.settings_contact, data = contactLink, link = contactLink)
    )
  }

  /**
   * A web link, like the help-and-FAQ one, opens in the browser; any other link goes through
   * openEmail. Nothing happens while detached.
   */
  override fun onSettingItem(navigator: Navigator, state: SettingItem) {
    // Running inside perform leaves it to the navigator to decide whether and when the click takes
    // effect.
    navigator.perform {
      activity?.let {
        if (URLUtil.isNetworkUrl(state.link)) EmailUtils.openUrl(it, state.link) else it.openEmail(state.link)
      }
    }
  }

  override fun trackingName() = "User"
  override fun trackingScreenName() = "help"
  override fun trackingAgofCode() = TrackingConstants.AgofCode.UNKNOWN
}
