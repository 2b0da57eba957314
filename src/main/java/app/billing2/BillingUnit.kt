/*
 * Time units paired with a quantity in billing periods and trials.
 */
package app.billing2

enum class BillingUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
