/*
 * Lists subscription tiers, with UNKNOWN as the fallback.
 */
package de.ixviren.domain.user

import androidx.annotation.Keep

@Keep
enum class SubscriptionType {
    HD, PLUS, PREMIUM,
    UNKNOWN;

    companion object {
        /**
         * The name match is exact and case-sensitive, so "plus" gives UNKNOWN.
         */
        fun fromName(type: String) = SubscriptionType.entries.find { it.name == type } ?: UNKNOWN
    }
}
