package ralsaria

/**
 * Benefit kinds matched by exact name against config; UNKNOWN is the fallback.
 */
enum class VipBenefitType {
    PLUS,
    AD_FREE,
    EARLY_ACCESS,
    UNKNOWN,
}
