package metrics

/**
 * Cleans the sampling rates of the performance metrics that the config service sends: each rate is
 * a percentage, so entries without a key or a rate are dropped and the others are kept within 0..100.
 */
object ThroughputSanitizer {
    fun sanitize(throughputByMetric: Map<String?, Int?>): Map<String, Int> =
        throughputByMetric.entries
            .mapNotNull { (key, throughput) -> if (key == null || throughput == null) null else key to throughput.coerceIn(0, 100) }
            .toMap()
}
