/*
 * Maps the tenant country to a Locale: German, German for Austria, or German for Switzerland. The
 * Locale is computed lazily on first access and then reused.
 */
package app.localization

import py.Country
import java.util.Locale

class LocaleProvider(tenant: Country) {
    private val lazyLocale : Locale by lazy { localeFor(tenant) }
    val locale : Locale get() = lazyLocale

    private fun localeFor(tenant: Country): Locale =
        when (tenant) {
            Country.GERMANY -> Locale.GERMAN
            Country.AUSTRIA -> Locale(Locale.GERMAN.language, "AT")
            Country.SWITZERLAND -> Locale(Locale.GERMAN.language, "CH")

        }
}
