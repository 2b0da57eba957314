/*
 * Turns the subscription config fragment into a single Plus product. It returns null when the
 * fragment, a Plus entry or a usable price is missing.
 */
package app.subscription

import app.fragments.SubscriptionsDataConfigFragment
import app.graphql.ProductType2
import app.session2.FreeTrial
import app.session2.PeriodUnit
import app.session2.PlusProduct

class PlusProductMapper {

    fun map(
        subscriptionsDataConfigFragment: SubscriptionsDataConfigFragment?,
    ): PlusProduct? {
        subscriptionsDataConfigFragment ?: return null
        val plusProduct = subscriptionsDataConfigFragment
            .config?.products
            ?.firstOrNull { it?.type == ProductType2.PLUS }
            ?: return null

        // Prices arrive in hundredths, so 999 becomes 9.99f; a negative result rejects the whole
        // product.
        val price = plusProduct.price
            ?.let { it / 100f }
            ?.takeIf { it >= 0f }
            ?: return null
        val freeTrial = plusProduct.freeTrial?.let { mapPrice(it) }

        // The store id is preferred as the product id, with the backend id kept separately and
        // used as the fallback.
        val storeProductId = plusProduct.storeProductId ?: plusProduct.id
        return PlusProduct(
            id = storeProductId,
            legacyProductId = plusProduct.id,
            name = plusProduct.name,
            price = price,
            freeTrial = freeTrial,
        )
    }

    /**
     * A trial needs both a quantity and a recognised unit name; otherwise the product is kept
     * without a trial.
     */
    private fun mapPrice(
        freeTrial: SubscriptionsDataConfigFragment.FreeTrial,
    ): FreeTrial? {
        val quantity = freeTrial.quantity
        val unit = PeriodUnit.fromName(freeTrial.unit?.name)
        return if (quantity != null && unit != null) {
            FreeTrial(quantity, unit)
        } else {
            null
        }
    }

}
