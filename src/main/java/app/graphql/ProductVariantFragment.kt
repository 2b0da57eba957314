/*
 * Declares a ProductVariant fragment as an a1_2 subclass. Each property delegates to its own
 * private holder from b(), so reads and writes go through those holders rather than through
 * backing fields. a() builds the result from a further b() call.
 */
package app.graphql

import de.ixviren.graphql.schema.type.BillingPeriodV2Map
import de.ixviren.graphql.schema.type.FormattedTextMap
import de.ixviren.graphql.schema.type.FreeTrialMap
import de.ixviren.graphql.schema.type.PriceV2Map
import apollo.api.a1_2
import apollo.api.e0_2

class ProductVariantFragment(
    customScalarAdapters: e0_2
) : a1_2<ProductVariantData>(customScalarAdapters) {
    /**
     * Kotlin runs initializers in declaration order, so c receives "ProductVariant" before any
     * property holder below is created.
     */
    init {
        c("ProductVariant")
    }
    private val productVariantIdMap = b()
    var productVariantId: String? by productVariantIdMap
    private val variantNameMap = b()
    var variantName: String? by variantNameMap
    private val badgeLabelMap = b()
    var badgeLabel: String? by badgeLabelMap
    private val priceMap = b()
    var price: PriceV2Map? by priceMap
    private val storeProductIdMap = b()
    var storeProductId: String? by storeProductIdMap
    private val billingPeriodMap = b()
    var billingPeriod: BillingPeriodV2Map? by billingPeriodMap
    private val freeTrialMap = b()
    var freeTrial: FreeTrialMap? by freeTrialMap
    private val contractTermsMap = b()
    var contractTerms: FormattedTextMap? by contractTermsMap
    private val legalTextMap = b()
    var legalText: FormattedTextMap? by legalTextMap
    private val promotionalTextMap = b()
    var promotionalText: FormattedTextMap? by promotionalTextMap
    private val promotionalTextsMap = b()
    var promotionalTexts: List<*>? by promotionalTextsMap
    private val legalTextsMap = b()
    var legalTexts: List<*>? by legalTextsMap
    private val displayOrderMap = b()
    /**
     * The only non-null property in this class; every other one is declared nullable.
     */
    var displayOrder: Int by displayOrderMap

    /**
     * Uses the value of a separate b() call, not any of the named holders above.
     */
    override fun a(): ProductVariantData = ProductVariantData(b())
}
