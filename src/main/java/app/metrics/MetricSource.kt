/*
 * Contract for anything that exposes a name, a label and a count.
 */
package app.metrics

interface MetricSource {
    val name: String
    val label: String
    val count: Int
}
