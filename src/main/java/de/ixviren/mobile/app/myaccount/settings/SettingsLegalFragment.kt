/*
 * Builds the legal settings list, whose rows depend on the tenant and on the CMP feature flag. A
 * chosen row is routed through the navigation graph: the CMP row goes to a CMP screen with an
 * environment-specific URL, and every other row goes to a generic webpage screen. Only title
 * resource ids identify the rows, so adding a row with a duplicate title would change its routing.
 */
package de.ixviren.mobile.app.myaccount.settings

import androidx.navigation.fragment.findNavController
import environment.Environment2 as Environment
import de.renmezo.prirodor.R
import flags.FeatureFlag
import app.legacy.navigation.NavigationController
import py.Country as Tenant
import app.tracking.screen.TrackingKey

class SettingsLegalFragment : SettingsLegalFragmentBase() {

    lateinit var tenant: Tenant
    lateinit var environment: Environment

    /**
     * Austria uses the long terms-of-use title, Germany and Switzerland the short one.
     */
    private val legalTitleRes
        get() = when (tenant) {
            Tenant.AUSTRIA -> R.string.legal_terms_of_use_title
            Tenant.GERMANY,
            Tenant.SWITZERLAND -> R.string.legal_terms_of_use_short_title
        }

    private val cmpUrl: String
        get() = if (environment.isProduction()) {
            getString(R.string.cmp_url_prod)
        } else {
            getString(R.string.cmp_url_preprod)
        }

    override val pageName = "User"

    override val screenName = "legal"

    /**
     * Starts with imprint, data policy, terms and licenses. With the CMP flag on, CMP is appended.
     * For Germany with the flag on, transparency goes in at index 2, giving imprint, data policy,
     * transparency, terms, licenses, CMP. For Austria, cookie notices are appended last.
     */
    override fun settingItems(): List<SettingItemState> {
        val items = mutableListOf(
            SettingItemState(
                titleId = R.string.legal_imprint_title,
                icon = R.drawable.ic_arrow_left,
            ),
            SettingItemState(
                titleId = R.string.legal_data_policy_title,
                icon = R.drawable.ic_arrow_left,
            ),
            SettingItemState(
                titleId = legalTitleRes,
                icon = R.drawable.ic_arrow_left,
            ),
            SettingItemState(
                titleId = R.string.legal_license_notes_title,
                icon = R.drawable.ic_arrow_left,
            )
        )
        if (featureFlags.isEnabled(FeatureFlag.ENABLE_CMP)) {
            SettingItemState(
                titleId = R.string.legal_cmp_title,
                icon = R.drawable.ic_arrow_left,
            ).also { items.add(it) }
        }
        when (tenant) {
            Tenant.AUSTRIA -> items.add(SettingItemState(
                titleId = R.string.legal_cookie_notices_title,
                icon = R.drawable.ic_arrow_left,
            ))
            Tenant.GERMANY,
            Tenant.SWITZERLAND -> items.add(2, SettingItemState(
                titleId = R.string.legal_transparency_notices_title,
                icon = R.drawable.ic_arrow_left,
            ))
        }
        // Returns a read-only copy, so callers cannot change the builder list.
        return items.toList()
    }

    override fun titleResId() = R.string.settings_legal

    override fun navigateToItem(navigator: NavigationController, state: SettingItemState) {
        val navController = findNavController()
        // The CMP row is recognized by its title resource id and is the only one given a URL;
        // every other row passes only its localized title to the webpage screen.
        val directions = if (state.titleId == R.string.legal_cmp_title) {
            SettingsDirections.actionCmpFragment(getString(R.string.legal_cmp_title), cmpUrl)
        } else {
            SettingsDirections.actionWebpageFragment(getString(state.titleId))
        }
        navigator.navigate(navController, directions)
    }

    override fun createAnalyticsPage(): TrackingKey.Standard = TrackingKey.Standard
}
