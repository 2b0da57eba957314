package metrics

/**
 * A metric the tracker can trace: registered under [key], it records into [report], which the
 * tracker replaces with a copy each time a start or end time is set.
 */
interface Metric<T : MetricReport> {
    val key: String
    var report: T
}
