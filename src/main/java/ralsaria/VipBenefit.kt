package ralsaria

/**
 * One displayable benefit with its texts and its resolved type.
 */
data class VipBenefit(
    val title: String,
    val description: String,
    val type: VipBenefitType
)
