/*
 * Describes a media asset's age rating: its label, minimum age, issuing system, specific type and
 * descriptor texts. Type.findByKey maps a string key to a Type by its constant name.
 */
package de.ixviren.domain.asset

import androidx.annotation.Keep

data class MediaAgeRating(
    val label: String,
    val minAge: Int,
    val system: RatingSystem,
    val type: Type,
    val descriptorsText: List<String>,
) {

    enum class RatingSystem {
        FSK,
        FSF,
    }

    @Keep
    enum class Type {
        FSK0,
        FSK6,
        FSK12,
        FSK16,
        FSK18,
        FSKNE,
        FSF0,
        FSF6,
        FSF12,
        FSF16,
        FSF18,
        I0,
        I6,
        I12,
        I16,
        I18,
        JUSCHG14,
        FSKKJF,
        JMK0,
        JMK6,
        JMK8,
        JMK10,
        JMK12,
        JMK14,
        JMK16,
        JMK18,
        UNAVAILABLE,
        ;

        companion object {
            /**
             * Built once, on first access, from all entries keyed by their exact names.
             */
            private val keyMap: Map<String, Type> by lazy {
                Type.entries.associateBy { it.name }
            }

            /**
             * Matching is exact and case-sensitive, so "FSK12" gives FSK12, while "fsk12" or an
             * unknown key gives UNAVAILABLE rather than throwing.
             */
            fun findByKey(key: String): Type = keyMap[key] ?: UNAVAILABLE
        }
    }
}
