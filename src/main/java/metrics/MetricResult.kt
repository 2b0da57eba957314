package metrics

/**
 * Outcome of a start, stop or abort call on the metric tracker.
 */
sealed class MetricResult {
    data object Started : MetricResult()
    data object AlreadyInProgress : MetricResult()
    data object Aborted : MetricResult()
    data object NotFound : MetricResult()
    /** Ended, but no reporter is assigned yet; reported once one is. */
    data object Pending : MetricResult()
    /** Handed to the reporter, with the measured duration in the metric's unit. */
    data class Reported(val duration: Long) : MetricResult()
}
