/*
 * Builds the legal menu. Which entries it has, and in what order, depends on appConfig.is7tv and
 * toggleRouter.cmpConsentEnabled. A tap opens one of three places, chosen by title resource: the
 * consent web page, the data policy screen, or a generic legal text screen that gets the title
 * string.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import androidx.navigation.fragment.findNavController
import de.renmezo.pluggable.core.AppConfig
import de.renmezo.pluggable.core.Environment
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.prirodor.R
import settingslist.SettingItem
import tracking.TrackingConstants

class SettingsLegalFragment : SettingsBaseFragment() {

  override fun getTitleResId() = R.string.settings_legal

  private val appConfig: AppConfig by injector.inject()
  /**
   * The third entry's title switches between terms of use and terms of service, based on is7tv.
   */
  private fun getTermsTitleResId() =
      if (appConfig.is7tv) R.string.settings_legal_terms_of_use else R.string.settings_legal_terms_of_service

  override fun buildItems(): List<SettingItem> {
    val menuItems = mutableListOf(
        SettingItem(titleId = R.string.settings_legal_imprint, icon = R.drawable.ic_arrow_left),
        SettingItem(titleId = R.string.settings_legal_data_policy, icon = R.drawable.ic_arrow_left),
        SettingItem(titleId = getTermsTitleResId(), icon = R.drawable.ic_arrow_left),
        SettingItem(titleId = R.string.settings_legal_license_notes, icon = R.drawable.ic_arrow_left)
    )

    // The consent entry is appended after the four base entries only when the toggle is on.
    if(toggleRouter.cmpConsentEnabled) {
      menuItems.add(SettingItem(titleId = R.string.settings_legal_cmp, icon = R.drawable.ic_arrow_left))
    }

    // When is7tv is false and the toggle is on, the insert at index 2 gives this order: imprint,
    // data policy, transparency, terms, license, consent.
    if(!appConfig.is7tv) {
      menuItems.add(2, SettingItem(titleId = R.string.settings_legal_transparency_notices, icon = R.drawable.ic_arrow_left))
    }

    // The cookie entry is appended last, after the consent entry if that was added.
    if(appConfig.is7tv) {
      menuItems.add(SettingItem(titleId = R.string.settings_legal_cookie_notices, icon = R.drawable.ic_arrow_left))
    }

    // Returns a read-only copy, so the mutable list stays private.
    return menuItems.toList()
  }

  override fun onSettingItem(navigator: Navigator, state: SettingItem) {
    val navController = findNavController()
    val directions = when (state.titleId) {
      R.string.settings_legal_cmp -> {
        val title = getString(R.string.settings_legal_cmp)

        SettingsLegalFragmentDirections.actionSettingsLegalToConsentWeb(title, getCmpUrl())
      }
      R.string.settings_legal_data_policy -> SettingsLegalFragmentDirections.actionSettingsLegalToDataPolicy()
      else -> SettingsLegalFragmentDirections.actionSettingsLegalToLegalText(getString(state.titleId))
    }
    navigator.navigate(navController, directions)
  }

  /**
   * The consent page uses the production URL only when Environment.isProduction is true, and the
   * preprod URL otherwise.
   */
  private fun getCmpUrl() = when(Environment.isProduction) {
      true  -> getString(R.string.cmp_url_prod)
      false -> getString(R.string.cmp_url_preprod)
    }

  override fun trackingName() = "User"
  override fun trackingScreenName() = "legal"
  override fun trackingAgofCode() = TrackingConstants.AgofCode.UNKNOWN
}
