/*
 * Names the units a timing value can be recorded in.
 */
package app.timing2

enum class MetricUnit {
    MILLISECOND,
    STRING,
}
