/*
 * Wraps Play Billing's integer response codes in a sealed hierarchy so callers can match on named
 * cases. fromCode maps each listed library constant to its singleton object. Any other integer
 * becomes a new UnknownError that keeps the raw value. Every case overrides toString to return its
 * constant name, and UnknownError also appends the numeric code.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode as BillingResponse

/**
 * High-level, Kotlin-ish descriptor for Google Play Billing response codes.
 */
sealed class BillingResponseCode(
    private val code: Int,
    private val description: String?
) {
    /**
     * Declared abstract so each case must define its own text rather than rely on a default.
     */
    abstract override fun toString(): String

    /**
     * Data objects compare equal by type, so callers can test a result with == or a when branch
     * and need no payload.
     */
    data object Ok : BillingResponseCode(BillingResponse.OK, "OK") {
        override fun toString(): String {
            return "OK"
        }
    }

    data object UserCanceled : BillingResponseCode(BillingResponse.USER_CANCELED, "USER_CANCELED") {
        override fun toString(): String {
            return "USER_CANCELED"
        }
    }

    data object ServiceUnavailable : BillingResponseCode(BillingResponse.SERVICE_UNAVAILABLE, "SERVICE_UNAVAILABLE") {
        override fun toString(): String {
            return "SERVICE_UNAVAILABLE"
        }
    }

    data object BillingUnavailable : BillingResponseCode(BillingResponse.BILLING_UNAVAILABLE, "BILLING_UNAVAILABLE") {
        override fun toString(): String {
            return "BILLING_UNAVAILABLE"
        }
    }

    data object ItemUnavailable : BillingResponseCode(BillingResponse.ITEM_UNAVAILABLE, "ITEM_UNAVAILABLE") {
        override fun toString(): String {
            return "ITEM_UNAVAILABLE"
        }
    }

    data object DeveloperError : BillingResponseCode(BillingResponse.DEVELOPER_ERROR, "DEVELOPER_ERROR") {
        override fun toString(): String {
            return "DEVELOPER_ERROR"
        }
    }

    data object Error : BillingResponseCode(BillingResponse.ERROR, "ERROR") {
        override fun toString(): String {
            return "ERROR"
        }
    }

    data object ItemAlreadyOwned : BillingResponseCode(BillingResponse.ITEM_ALREADY_OWNED, "ITEM_ALREADY_OWNED") {
        override fun toString(): String {
            return "ITEM_ALREADY_OWNED"
        }
    }

    data object ItemNotOwned : BillingResponseCode(BillingResponse.ITEM_NOT_OWNED, "ITEM_NOT_OWNED") {
        override fun toString(): String {
            return "ITEM_NOT_OWNED"
        }
    }

    data object NetworkError : BillingResponseCode(BillingResponse.NETWORK_ERROR, "NETWORK_ERROR") {
        override fun toString(): String {
            return "NETWORK_ERROR"
        }
    }

    data object FeatureNotSupported : BillingResponseCode(
        BillingResponse.FEATURE_NOT_SUPPORTED,
        "FEATURE_NOT_SUPPORTED"
    ) {
        override fun toString(): String {
            return "FEATURE_NOT_SUPPORTED"
        }
    }

    data object ServiceDisconnected : BillingResponseCode(
        BillingResponse.SERVICE_DISCONNECTED,
        "SERVICE_DISCONNECTED"
    ) {
        override fun toString(): String {
            return "SERVICE_DISCONNECTED"
        }
    }

    data object ServiceTimeout : BillingResponseCode(BillingResponse.SERVICE_TIMEOUT, "SERVICE_TIMEOUT") {
        override fun toString(): String {
            return "SERVICE_TIMEOUT"
        }
    }

    /**
     * This is not a singleton: each unknown code builds a new instance. Being a data class, two
     * instances with the same code compare equal. code2 is also passed up as the base code.
     */
    data class UnknownError(val code2: Int) : BillingResponseCode(code2, "UNKNOWN_ERROR") {
        override fun toString(): String {
            return "UNKNOWN_ERROR(code=$code2)"
        }
    }

    companion object {
        /**
         * The branches compare against the library constants. For example, fromCode(12345),
         * assuming it matches none of them, returns UnknownError(12345), whose toString is
         * UNKNOWN_ERROR(code=12345).
         */
        fun fromCode(code: Int): BillingResponseCode {
            return when (code) {
                BillingResponse.OK -> Ok
                BillingResponse.USER_CANCELED -> UserCanceled
                BillingResponse.SERVICE_UNAVAILABLE -> ServiceUnavailable
                BillingResponse.BILLING_UNAVAILABLE -> BillingUnavailable
                BillingResponse.ITEM_UNAVAILABLE -> ItemUnavailable
                BillingResponse.DEVELOPER_ERROR -> DeveloperError
                BillingResponse.ERROR -> Error
                BillingResponse.ITEM_ALREADY_OWNED -> ItemAlreadyOwned
                BillingResponse.ITEM_NOT_OWNED -> ItemNotOwned
                BillingResponse.NETWORK_ERROR -> NetworkError
                BillingResponse.FEATURE_NOT_SUPPORTED -> FeatureNotSupported
                BillingResponse.SERVICE_DISCONNECTED -> ServiceDisconnected
                BillingResponse.SERVICE_TIMEOUT -> ServiceTimeout
                else -> UnknownError(code)
            }
        }
    }
}
