/*
 * Units a metric value can be tagged with. Each entry's lowercase name is what MetricEvent sends.
 */
package app.analytics.events

enum class MetricUnit(val unitName: String) {
    NANOSECOND("nanosecond"),
    MILLISECOND("millisecond"),
    SECOND("second"),
    PERCENT("percent"),
    BYTE("byte"),
    KILOBYTE("kilobyte"),
    MEGABYTE("megabyte"),
    GIGABYTE("gigabyte"),
    NUMBER("number"),
    STRING("string"),
}
