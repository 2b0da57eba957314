/*
 * Maps an exact, case-sensitive name to its entry; null or unmatched names give UNKNOWN.
 */
package de.ixviren.domain.user.models

import androidx.annotation.Keep

@Keep
enum class SubscriptionType {
    HD,
    PLUS,
    PREMIUM,
    UNKNOWN;

    companion object {
        fun fromName(type: String?): SubscriptionType {
            return entries.firstOrNull { it.name == type } ?: UNKNOWN
        }
    }
}
