package localization

import java.util.Locale

/** Finds the locale of a country by its ISO 3166 alpha-3 code (e.g. "DEU"); null when none has it. */
object CountryLocaleLookup {

    private val localesByA3: Map<String, Locale> by lazy {
        Locale.getISOCountries().map { Locale("", it) }.associateBy { it.isO3Country }
    }

    fun fromCountryCode(a3: String): Locale? = localesByA3[a3]
}
