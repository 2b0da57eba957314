/*
 * Pairs a Purchasable with the Reason it cannot be bought and exposes the Purchasable as status.
 * equals, hashCode and toString act like a data class over both fields.
 */
package de.ixviren.domain.subscription

import androidx.annotation.Keep
import app.billing2.Purchasable
import app.billing2.PurchaseStateProvider

class UnavailablePurchasePackage(
    private val purchasable: Purchasable,
    val reason: Reason,
) : PurchaseStateProvider {
    override val status: Purchasable get() = purchasable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnavailablePurchasePackage) return false

        if (purchasable != other.purchasable) return false
        return reason == other.reason
    }

    /**
     * Computes 31 * purchasable hash + reason hash, matching equals, so packages that are equal
     * also hash alike.
     */
    override fun hashCode(): Int {
        var result = purchasable.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnavailablePurchasePackage(purchasable=$purchasable, reason=$reason)"
    }

    @Keep
    enum class Reason {
        ALREADY_PLUS,
        SUBSCRIPTION_NOT_SUPPORTED,
    }
}
