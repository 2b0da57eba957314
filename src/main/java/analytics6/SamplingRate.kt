package analytics6

/**
 * The sampling rate defines the percentage of event captured
 */
internal enum class SamplingRate(val rate: Float) {
    /**
     * The rate is a percent, not a fraction: 100f keeps every event, 10f keeps one in ten.
     */
    ALL(100f),
    HIGH(10f), // 1/10 events of this type is sent to analytics service
    MEDIUM(1f), // 1/100 events of this type is sent to analytics service
    LOW(.1f), // 1/1000 events of this type is sent to analytics service
    REDUCED(.01f), // 1/10000 events of this type is sent to analytics service
    RARE(.001f); // 1/100000 events of this type is sent to analytics service
}
