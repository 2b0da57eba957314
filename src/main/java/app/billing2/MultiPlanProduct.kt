package app.billing2

/**
 * An aggregate product that contains multiple plans and the information needed to display them.
 */
data class MultiPlanProduct(
    val name: String,
    val headline: FormattedTexts,
    val plansHeadline: FormattedTexts,
    val logoUrl: String,
    val backgroundUrl: String,
    val benefitsHeadline: FormattedTexts,
    val benefits: List<ProductBenefit>,
    val legalText: FormattedTexts,
    val plans: List<ProductPlan>
)
