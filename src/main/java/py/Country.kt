package py

import java.util.Locale

@Suppress("unused")
enum class Country(val id: String) {
    GERMANY("JOYN"),
    AUSTRIA("JOYN_AT"),
    SWITZERLAND("JOYN_CH");

    companion object {
        /**
         * Country depends on the flavor passed
         * @param flavor "de" -> Germany, "smoketest" -> Germany, "ch" -> Switzerland, "at" -> Austria
         */
        fun fromFlavor(flavor: String): Country {
            // Matching lowercases with Locale.ROOT, so "DE" and "de" match alike on any device
            // locale. Any other flavor throws.
            return when(flavor.lowercase(Locale.ROOT)) {
                "de", "smoketest" -> GERMANY
                "ch" -> SWITZERLAND
                "at" -> AUSTRIA
                else -> throw IllegalArgumentException("$flavor is not a valid flavor! Make sure you pass BuildConfig.FLAVOR or BuildConfig.FLAVOR_country")
            }
        }
    }
}
