/*
 * Builds the age rating configuration by filling two string resource templates with the country's
 * id in lower case.
 */
package app.di2

import android.content.Context
import de.ixviren.mobile.fsk.FskConfig
import de.ixviren.mobile.fsk.MobileFskConfig
import de.renmezo.prirodor.R
import java.util.Locale
import py.Country

/** The age rating (FSK) pages of the app's country. */
class FskModule(private val context: Context) {
    fun provideFskService(country: Country): FskConfig {
        // Locale.ROOT makes the lowering independent of the device language, so an id "DE" gives
        // "de" everywhere.
        val countryPath = country.id.lowercase(Locale.ROOT)
        return MobileFskConfig(
            url = context.getString(R.string.fsk_age_verification_url, countryPath),
            ageRatingUrl = context.getString(R.string.fsk_age_rating_url, countryPath),
        )
    }
}
