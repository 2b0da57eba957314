package anomaly

/**
 * Defines different types of anomalies categorized by their origin within playback.
 */
enum class AnomalyClassification {
    AD_TO_CONTENT_TRANSITION,
    ERROR_DURING_PLAYBACK,
    /**
     * Used when the origin fits neither of the other categories.
     */
    UNSPECIFIED,
}
