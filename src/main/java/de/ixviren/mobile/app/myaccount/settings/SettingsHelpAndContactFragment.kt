/*
 * Supplies the help and contact settings screen with two rows, help and FAQ and contact, each
 * holding a link read from string resources. When a row is chosen, navigateToItem ignores the
 * navigation controller and passes the row's URL to the injected browser consumer.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.net.Uri
import de.renmezo.prirodor.R
import app.legacy.navigation.NavigationController
import app.tracking.screen.TrackingKey
import browser.UriConsumer

class SettingsHelpAndContactFragment : SettingsHelpFragmentBase() {

    lateinit var browser: UriConsumer

    override val pageName = "User"

    override val screenName = "help"

    override fun settingItems(): List<SettingItemState> {
        val helpLink = getString(R.string.account_help_link)
        val contactLink = getString(R.string.account_contact_link)
        return listOf(
            SettingItemState(
                titleId = R.string.settings_help_and_faq,
                url = helpLink
            ),
            SettingItemState(
                titleId = R.string.settings_contact,
                url = contactLink
            )
        )
    }

    override fun titleResId() = R.string.settings_help_and_contact

    /**
     * The browser must be assigned before any row is chosen. Uri.parse does not check the link, so
     * a malformed resource string reaches the consumer as is.
     */
    override fun navigateToItem(navigator: NavigationController, state: SettingItemState) {
        browser.accept(Uri.parse(state.url))
    }

    override fun createAnalyticsPage(): TrackingKey.Standard = TrackingKey.Standard
}
