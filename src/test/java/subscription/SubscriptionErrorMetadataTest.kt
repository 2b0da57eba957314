/*
 * Checks the string metadata that SubscriptionErrorMetadata and subscription exceptions expose
 * through key lookups. A package is encoded as colon-separated parts: product id, availability,
 * then flags or the lower-case reason. Counts and booleans appear as their toString text.
 */
package subscription

import app.billing2.AvailablePurchasePackage
import app.billing2.Purchasable
import de.ixviren.domain.subscription.OtherIAPClientError
import de.ixviren.domain.subscription.UnavailablePurchasePackage
import org.junit.Assert.assertEquals
import org.junit.Test

class SubscriptionErrorMetadataTest {
    private val purchasable = Purchasable("plus_monthly", "Plus", 4.99f, false, null)

    /**
     * The leading true and 2 are read back below as manager_received_iap_unsupported_response and
     * manager_skipped_client_interactions_count.
     */
    private fun managerData(activePackage: app.billing2.PurchaseStateProvider?) =
        ManagerData(true, 2, activePackage, null, null)

    @Test
    fun managerDataEncodesAvailableAndUnavailablePackages() {
        val available = SubscriptionErrorMetadata()
            .withManagerData(managerData(AvailablePurchasePackage(purchasable, null, true, false)))
        // The booleans true and false given to AvailablePurchasePackage show up here as
        // reactivation and no_free_trial.
        assertEquals("plus_monthly:available:reactivation:no_free_trial", available["manager_current_package"])
        assertEquals("true", available["manager_received_iap_unsupported_response"])
        assertEquals("2", available["manager_skipped_client_interactions_count"])

        val unavailable = SubscriptionErrorMetadata().withManagerData(
            managerData(UnavailablePurchasePackage(purchasable, UnavailablePurchasePackage.Reason.ALREADY_PLUS))
        )
        assertEquals("plus_monthly:unavailable:already_plus", unavailable["manager_current_package"])
    }

    @Test
    fun wrappedSubscriptionExceptionCarriesOverItsMetadata() {
        val inner = PurchaseSessionException("session expired")
        // Details set on the inner exception after it is built still show through the outer
        // exception, which reaches the inner one through OtherIAPClientError.
        inner.details.withRetryAttempts(3)
        val outer = SuppressedSubscriptionException("outer", OtherIAPClientError(cause = inner))
        assertEquals("3", outer.details["manager_plus_retry_attempts"])
    }
}
