package anomaly

/**
 * Represents a playback anomaly that occurs during player playback.
 *
 * Instances of this class provide a detailed record of problematic or unexpected behavior
 * detected during playback, as well as the possible ID of its full context if available.
 *
 * @property message Describes the anomaly occurrence in detail.
 * @property contentId An identifier related to the anomaly context, or null if unavailable.
 * @property classification Classification of the anomaly type.
 */
data class Anomaly(
    val message: String,
    val contentId: String?,
    val classification: AnomalyClassification,
)
