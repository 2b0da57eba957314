/*
 * A sellable plan with its price, billing period and display texts, wrapping the Purchasable that
 * is actually bought.
 */
package app.billing2

/**
 * A plan in the context of purchasing.
 */
data class ProductPlan(
    val planId: String,
    val badgeLabel: String?,
    val price: Price,

    val billingPeriod: BillingPeriod,
    val contractTerms: FormattedTexts,
    val legalText: FormattedTexts,
    val promotionalTexts: FormattedTexts,

    val purchasable: Purchasable
) {
    data class Price(
        val amount: Int,
        val displayText: FormattedTexts
    )

    /**
     * Length is quantity times unit, e.g. quantity 3 with MONTH means three months.
     */
    data class BillingPeriod(
        val quantity: Int,
        val unit: BillingUnit,
        val displayText: FormattedTexts
    )

    /**
     * Same quantity-and-unit shape as BillingPeriod but without display text.
     */
    data class FreeTrial(val quantity: Int, val unit: BillingUnit)
}
