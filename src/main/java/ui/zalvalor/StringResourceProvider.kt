/*
 * Maps text keys to Android string resource ids and resolves an id to its text through the held
 * Context, as a FallbackProvider. Callers take a key's id from getFallbackKeys and pass it to
 * getFallback, so the two methods are used in that order. The map covers every AlsaLorKeys key
 * plus a few more up-selling keys and the favorite-channels keys.
 */
package ui.zalvalor

import android.content.Context
import app.localization.FallbackProvider
import de.renmezo.prirodor.R

class StringResourceProvider(private val context: Context) : FallbackProvider {
    /**
     * The expression body builds a new mutable map on each call, so a caller that changes the
     * returned map does not change what later calls return. A key missing from the map has no
     * fallback here. The favorite_channels_finish key points to the favorite_channels_save
     * resource.
     */
    override fun getFallbackKeys(): MutableMap<String, Int> = mutableMapOf(
        "up_selling_price" to R.string.up_selling_price,
        "up_selling_footnote" to R.string.up_selling_footnote,
        "up_selling_bullet_1" to R.string.up_selling_bullet_1,
        "up_selling_bullet_2" to R.string.up_selling_bullet_2,
        "up_selling_bullet_3" to R.string.up_selling_bullet_3,
        "up_selling_bullet_4" to R.string.up_selling_bullet_4,
        "up_selling_bullet_5" to R.string.up_selling_bullet_5,
        "up_selling_bullet_6" to R.string.up_selling_bullet_6,
        "up_selling_privacy_policy_notice" to R.string.up_selling_privacy_policy_notice,
        "up_selling_agb" to R.string.up_selling_agb,
        "up_selling_datenschutz" to R.string.up_selling_datenschutz,
        "up_selling_already_a_user" to R.string.up_selling_already_a_user,
        "up_selling_label_start_subscription" to R.string.up_selling_label_start_subscription,
        "up_selling_label_start_plus" to R.string.up_selling_label_start_plus,
        "up_selling_label_start_free_trial_7_days" to R.string.up_selling_label_start_free_trial_7_days,
        "up_selling_feature_not_supported_text" to R.string.up_selling_feature_not_supported_text,
        "up_selling_ok" to R.string.up_selling_ok,
        "up_selling_legal_text_google_7_days" to R.string.up_selling_legal_text_google_7_days,
        "up_selling_legal_text_huawei_web_7_days" to R.string.up_selling_legal_text_huawei_web_7_days,
        "up_selling_legal_text_amazon_7_days" to R.string.up_selling_legal_text_amazon_7_days,
        "up_selling_currency" to R.string.up_selling_currency,
        "up_selling_cancellation_label_text" to R.string.up_selling_cancellation_label_text,
        "favorite_channels_reset" to R.string.favorite_channels_reset,
        "favorite_channels_finish" to R.string.favorite_channels_save,
        "favorite_channels_header_title" to R.string.favorite_channels_header_title,
        "favorite_channels_header_description" to R.string.favorite_channels_header_description,
    )

    /**
     * Resolves the id against the current configuration of the Context. An id that is not a string
     * resource makes Android's getString throw rather than return null.
     */
    override fun getFallback(id: Int) = context.getString(id)
}
