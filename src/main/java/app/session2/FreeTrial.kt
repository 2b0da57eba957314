/*
 * Describes a free trial length as a count paired with a period unit.
 */
package app.session2

data class FreeTrial(
    val period: Int,
    val unit: PeriodUnit
)
