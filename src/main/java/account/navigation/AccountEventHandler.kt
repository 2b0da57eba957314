/*
 * Turns each settings effect into a navigation step, a browser hand-off or a toast, holding no
 * state beyond the injected navigator, browser consumer and context. Most effects map one-to-one
 * onto a settings direction passed to the navigator. Feedback branches on a feature flag. Message
 * text is resolved through the context before it is shown.
 */
package account.navigation

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.settings.inject.SettingsEffect
import app.settings.inject.SettingsEffectListener
import app.settings.inject.SettingsFragmentDirections
import browser.UriConsumer
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.prirodor.R
import flags.FeatureFlag
import navigation3.Navigator
import features.FeatureFlags
import text.UiText

class AccountEventHandler(
    private val navigatorDelegate: Navigator,
    private val featureFlag: FeatureFlags,
    private val browser: UriConsumer,
    private val context: Context
) : SettingsEffectListener {
    override fun onEffect(event: SettingsEffect) {
        when (event) {
            SettingsEffect.NavigateBack -> navigatorDelegate.canNavigate()
            SettingsEffect.OpenSettings -> navigatorDelegate.navigate(
                SettingsFragmentDirections.actionAppSettingsFragment()
            )

            // Login reuses the authentication destination and opens it in its LOGIN state through
            // AuthenticationArgs.
            SettingsEffect.OpenLogin -> navigatorDelegate.navigate(
                SettingsFragmentDirections.actionAuthenticationFragment(
                    AuthenticationArgs(AuthenticationFragmentState.LOGIN)
                )
            )

            SettingsEffect.OpenBenefits -> navigatorDelegate.navigate(
                SettingsFragmentDirections.actionBenefitsFragment()
            )

            SettingsEffect.OpenDeviceManagement -> navigatorDelegate.navigate(
                SettingsFragmentDirections.actionDeviceManagementFragment()
            )

            SettingsEffect.OpenFeedback -> {
                // With the custom-feedback flag on, feedback opens the in-app screen; otherwise
                // the contact link string resource is parsed as a URI and handed to the browser
                // consumer instead of navigating.
                if (featureFlag.isEnabled(FeatureFlag.ENABLE_CUSTOM_FEEDBACK)) {
                    navigatorDelegate.navigate(
                        SettingsFragmentDirections.actionFeedbackFragment()
                    )
                } else {
                    browser.accept(Uri.parse(context.getString(R.string.account_contact_link)))
                }
            }

            SettingsEffect.OpenLegalAndTerms -> navigatorDelegate.navigate(
                SettingsFragmentDirections.actionSettingsLegalFragment()
            )

            // Accessibility reuses the generic webpage destination and passes the localized
            // accessibility title string as its argument.
            SettingsEffect.OpenAccessibility -> navigatorDelegate.navigate(
                SettingsFragmentDirections.actionWebpageFragment(
                    context.getString(R.string.legal_accessibility_notes_title)
                )
            )

            SettingsEffect.OpenAccount -> navigatorDelegate.navigate(
                SettingsFragmentDirections.actionSettingsAccountFragment()
            )

            is SettingsEffect.OpenHelpAndContact -> navigatorDelegate.navigate(
                SettingsFragmentDirections.actionSettingsHelpAndContactFragment()
            )

            SettingsEffect.OpenYoungProtectionSettings -> {
                // ignored
            }

            is SettingsEffect.ShowMessage -> Toast.makeText(context, event.text.let {
                // Plain text is shown as it is, and resource text is formatted with its arguments
                // spread as varargs; any other UiText subtype yields a toast with empty text.
                when (it) {
                    is UiText.Plain -> it.value
                    is UiText.Resource -> context.getString(it.resId, *it.args)
                    else -> ""
                }
            }, Toast.LENGTH_SHORT).show()
        }
    }
}
