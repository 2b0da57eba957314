/*
 * Units for trial periods, looked up by exact case-sensitive name, so "day" yields null.
 */
package app.session2

enum class PeriodUnit {
    DAY,
    WEEK;

    companion object {
        fun fromName(value: String?) = PeriodUnit.values().firstOrNull {
            it.name == value
        }
    }
}
