package de.ixviren.mobile.settings

import account.navigation.AccountEventHandler
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.test.core.app.ApplicationProvider
import app.settings.inject.SettingsEffect
import browser.UriConsumer
import de.ixviren.mobile.app.myaccount.settings.SettingsLegalFragment
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.prirodor.R
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import flags.FeatureFlag as AppFlag
import navigation3.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import py.Country

/**
 * The settings screens' rules: where the account overview's effects lead (sign-in, feedback,
 * accessibility), and which legal pages the legal list offers per tenant.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private class Flags(private val on: Set<FeatureFlag>) : FeatureFlags {
        override fun isEnabled(flag: FeatureFlag) = flag in on
    }

    private val navigated = mutableListOf<NavDirections>()
    private val opened = mutableListOf<Uri>()
    private val navigator = object : Navigator {
        override fun canNavigate() = true
        override fun navigate(directions: NavDirections, lifecycleState: Lifecycle.State, navOptions: NavOptions?) {
            navigated += directions
        }
    }

    private fun handler(vararg flags: FeatureFlag) =
        AccountEventHandler(navigator, Flags(flags.toSet()), object : UriConsumer { override fun accept(uri: Uri) { opened += uri } }, context)

    @Test
    fun accountEffectsLeadToTheirScreens() {
        // Sign-in: the authentication screen in its login state.
        handler().onEffect(SettingsEffect.OpenLogin)
        assertEquals(R.id.action_authenticationFragment, navigated.last().actionId)
        val args = navigated.last().arguments.getParcelable<AuthenticationArgs>("authFragmentArgs")!!
        assertEquals(AuthenticationFragmentState.LOGIN, args.state)

        // Accessibility: the web page screen with the accessibility page's title.
        handler().onEffect(SettingsEffect.OpenAccessibility)
        assertEquals(R.id.action_webpageFragment, navigated.last().actionId)
        assertEquals(context.getString(R.string.legal_accessibility_notes_title), navigated.last().arguments.getString("title"))

        // Feedback: in the app only with its flag, else the contact address in the browser.
        navigated.clear()
        handler().onEffect(SettingsEffect.OpenFeedback)
        assertTrue(navigated.isEmpty())
        assertEquals(Uri.parse(context.getString(R.string.account_contact_link)), opened.single())
        handler(AppFlag.ENABLE_CUSTOM_FEEDBACK).onEffect(SettingsEffect.OpenFeedback)
        assertEquals(R.id.action_feedbackFragment, navigated.single().actionId)
        assertEquals(1, opened.size)
    }

    private fun legalPages(tenant: Country, vararg flags: FeatureFlag) =
        SettingsLegalFragment().apply {
            this.tenant = tenant
            featureFlags = Flags(flags.toSet())
        }.settingItems().map { it.titleId }

    @Test
    fun legalListDependsOnTheTenantAndTheConsentFlag() {
        // Germany (and Switzerland): the transparency notices before the short terms title.
        assertEquals(
            listOf(
                R.string.legal_imprint_title, R.string.legal_data_policy_title, R.string.legal_transparency_notices_title,
                R.string.legal_terms_of_use_short_title, R.string.legal_license_notes_title,
            ),
            legalPages(Country.GERMANY),
        )
        assertEquals(legalPages(Country.GERMANY), legalPages(Country.SWITZERLAND))
        // Austria: the full terms title and the cookie notices last, after the privacy settings when they are on.
        assertEquals(
            listOf(
                R.string.legal_imprint_title, R.string.legal_data_policy_title, R.string.legal_terms_of_use_title,
                R.string.legal_license_notes_title, R.string.legal_cmp_title, R.string.legal_cookie_notices_title,
            ),
            legalPages(Country.AUSTRIA, AppFlag.ENABLE_CMP),
        )
    }
}
