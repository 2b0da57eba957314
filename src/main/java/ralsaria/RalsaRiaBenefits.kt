/*
 * Benefits content from configuration: intro text, footnotes and mapped items.
 */
package ralsaria

data class RalsaRiaBenefits(
    val introduction: String,
    val footnotes: String,
    val items: List<VipBenefit>
)
