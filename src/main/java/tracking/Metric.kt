package tracking

import timesheet.TimeSheet

/**
 * A performance metric: a tracking key paired with the TimeSheet it records into. The metric
 * tracker reads and replaces that TimeSheet as the report of the metric.
 */
interface Metric : metrics.Metric<TimeSheet> {
    override val key: String
    var metric: TimeSheet

    override var report: TimeSheet
        get() = metric
        set(value) {
            metric = value
        }
}
