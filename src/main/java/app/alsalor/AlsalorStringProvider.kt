/*
 * Supplies the alsalor screen's texts, either by resolving keys from AlsaLorKeys through
 * Localization or by reading Android string resources through ResourceProvider. It also builds the
 * background image from remote config, with a bundled fallback URL. The store is read once at
 * construction, so every store-dependent text uses the provider requested at that time. Most
 * store-dependent texts compare against Store.AmazonStore and give every other store the Google
 * variant. storeLegalText instead names each store type. Subscription descriptions return UiText
 * rather than String, which leaves resolving the resource to the caller.
 */
package app.alsalor

import de.ixviren.mobile.ui.widget.ImageSourceBuilder
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import de.renmezo.prirodor.R
import app.billing2.Store
import app.billing2.SubscriptionService
import app.localization.LocaleProvider
import app.localization.Localization
import app.resource.ResourceProvider
import app.uitext.UiText
import config.model.ConfigServiceImages
import config2.ConfigOverrides
import java.util.Locale
import javax.inject.Inject
import ui.zalvalor.AlsaLorKeys
import zalvalor.AlsalorStrings

/**
 * Resolves alsalor texts from localization keys or string resources. Some texts vary by store or
 * by email confirmation.
 */
class AlsalorStringProvider @Inject constructor(
    private val localization: Localization,
    subscriptionManager: SubscriptionService,
    private val appConfigStore: ConfigOverrides,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
) : AlsalorStrings {
    /**
     * Read once by the property initializer, so this instance never sees a later change to the
     * subscription service's requested provider.
     */
    private val store: Store = subscriptionManager.requestedProvider
    private val alsaLorKeys = AlsaLorKeys()

    /**
     * Sets both builder URLs from the config images; when images is null, both are set to null.
     */
    private fun configureImage(
        images: ConfigServiceImages?,
        builder: ImageSourceBuilder,
    ) {
        builder.phoneUrl = images?.alsalorImagePhoneModernLayoutImageUrl
        builder.tabletUrl = images?.alsalorImageTabletModernLayoutImageUrl
    }

    override fun storeLegalText(): String {
        // This when is used as an expression and has no else branch, so every store type needs its
        // own branch here. NoopStore reuses the Google key and WebStore has its own key; the
        // chosen key is then resolved through localization.
        return when(store) {
            is Store.AmazonStore -> alsaLorKeys.legalTextAmazon7Days
            is Store.GoogleStore -> alsaLorKeys.legalTextGoogle7Days
            is Store.NoopStore -> alsaLorKeys.legalTextGoogle7Days
            is Store.WebStore -> alsaLorKeys.legalTextHuaweiWeb7Days
        }.let { localization.getText(it) }
    }

    override fun loadingMessage(): String {
        return resourceProvider.getString(R.string.alsalor_user_profile_loading_message)
    }

    override fun agbText(): String {
        return localization.getText(alsaLorKeys.agb)
    }

    override fun reactivateButtonText(): String {
        return resourceProvider.getString(R.string.button_reactivate_joyn)
    }

    override fun currencyText(): String {
        return localization.getText(alsaLorKeys.currency)
    }

    override fun bulletPoints(): List<String> {
        return with(alsaLorKeys) {
            // The order is fixed: bullet1 through bullet6 each become one entry, so the list
            // always has six strings.
            listOf(
                localization.getText(bullet1),
                localization.getText(bullet2),
                localization.getText(bullet3),
                localization.getText(bullet4),
                localization.getText(bullet5),
                localization.getText(bullet6),
            )
        }
    }

    override fun successPurchaseFailureMessage(): String {
        // Only AmazonStore gets the Amazon message; the Google, Noop and Web stores all get the
        // Google message.
        return if(store == Store.AmazonStore) {
            resourceProvider.getString(R.string.successful_purchase_amazon_failure_user_status_update_message)
        } else {
            resourceProvider.getString(R.string.successful_purchase_google_failure_user_status_update_message)
        }
    }

    override fun purchaseVerificationFailedMessage(): String {
        // Same split as successPurchaseFailureMessage: Amazon versus every other store.
        return if(store == Store.AmazonStore) {
            resourceProvider.getString(R.string.purchase_verification_failed_amazon_message)
        } else {
            resourceProvider.getString(R.string.purchase_verification_failed_google_message)
        }
    }

    override fun locale(): Locale {
        return localeProvider.locale
    }

    override fun okText(): String {
        return localization.getText(alsaLorKeys.ok)
    }

    override fun backgroundImage(): MediaSource2 {
        // Config images are read again on each call, so changed overrides apply the next time the
        // background is built.
        val images = appConfigStore.serviceImages
        val fallbackUrl = resourceProvider.getString(R.string.premium_bg_image_modern_layout_fallback)
        // The bundled fallback URL is the base source, and the lambda then sets the phone and
        // tablet URLs on the builder from config.
        return MediaSource2.create(fallbackUrl, ImageSpec.Original) {
            configureImage(images = images, builder = this)
        }
    }

    override fun subscriptionDescription(freeTrialUntil: String, emailConfirmed: Boolean): UiText {
        val formatArg = freeTrialUntil
        // Four-way choice from the store (Amazon or any other) and emailConfirmed. For example,
        // GoogleStore with emailConfirmed false picks
        // google_subscription_description_email_not_confirmed, with freeTrialUntil as its only
        // format argument.
        val resId = if (store == Store.AmazonStore) {
            if (emailConfirmed) R.string.amazon_subscription_description_email_confirmed else R.string.amazon_subscription_description_email_not_confirmed
        } else {
            if (emailConfirmed) R.string.google_subscription_description_email_confirmed else R.string.google_subscription_description_email_not_confirmed
        }
        return UiText.resource(resId, formatArg)
    }

    override fun privacyPolicyText(): String {
        // Both texts are resolved first and then passed, in this order, as the two format
        // arguments of the privacy notice key.
        val agb = agbText()
        val dp = datenschutzText()
        return localization.format2(alsaLorKeys.privacyPolicyNotice, agb, dp)
    }

    override fun successPurchaseFailureTitle(): String {
        return resourceProvider.getString(R.string.successful_purchase_failure_user_status_update_title)
    }

    override fun alreadyAUserText(): String {
        return localization.getText(alsaLorKeys.alreadyAUser)
    }

    override fun alreadyPlusDescription(): String {
        return resourceProvider.getString(R.string.user_already_plus_description)
    }

    override fun cancellationLabel(): String {
        return localization.getText(alsaLorKeys.cancellationLabelText)
    }

    override fun startFreeTrialLabel(): String {
        return localization.getText(alsaLorKeys.labelStartFreeTrial7Days)
    }

    override fun datenschutzText(): String {
        return localization.getText(alsaLorKeys.datenschutz)
    }

    override fun discoverButtonText(): String {
        return resourceProvider.getString(R.string.button_discover_joyn)
    }

    override fun subscriptionDescriptionNoDate(emailConfirmed: Boolean): UiText {
        // Same store and email choice as subscriptionDescription, but it uses the no-date
        // resources and passes no format argument.
        val resId = if (store == Store.AmazonStore) {
            if (emailConfirmed) R.string.amazon_subscription_description_no_date_email_confirmed else R.string.amazon_subscription_description_no_date_email_not_confirmed
        } else {
            if (emailConfirmed) R.string.google_subscription_description_no_date_email_confirmed else R.string.google_subscription_description_no_date_email_not_confirmed
        }
        return UiText.resource(resId)
    }

    override fun purchaseVerificationFailedTitle(): String {
        return resourceProvider.getString(R.string.purchase_verification_failed_title)
    }

    override fun reactivationSuccessHeadline(): String {
        return resourceProvider.getString(R.string.subscription_reactivation_success_headline)
    }

    override fun startSubscriptionLabel(): String {
        return localization.getText(alsaLorKeys.labelStartSubscription)
    }

    override fun reactivationSuccessDescription(): String {
        return resourceProvider.getString(R.string.subscription_reactivation_success_description)
    }

    override fun missingBrowserErrorMessage(): String {
        return resourceProvider.getString(R.string.alsalor_missing_browser_error_message)
    }

    override fun missingBrowserErrorTitle(): String {
        return resourceProvider.getString(R.string.alsalor_missing_browser_error_title)
    }

    override fun subscribeViaWebMessage(): String {
        return resourceProvider.getString(R.string.subscribe_via_web_message)
    }

    override fun featureNotSupportedText(): String {
        return resourceProvider.getString(R.string.up_selling_feature_not_supported_text)
    }

    override fun alreadyPlusActionTitle(): String {
        return resourceProvider.getString(R.string.user_already_plus_action_title)
    }

    override fun priceText(): String {
        return localization.getText(alsaLorKeys.price)
    }

    override fun successHeadline(): String {
        return resourceProvider.getString(R.string.subscription_success_headline)
    }

    override fun priceFootnote(price: String): String {
        // The price string is the only format argument for the footnote key.
        return localization.format2(alsaLorKeys.footnote, price)
    }

}
