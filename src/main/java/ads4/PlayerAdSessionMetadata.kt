package ads4

/**
 * Holds both the player and Open Measurement related metadata
 *
 * @property playerMetadata [AdPlaybackMetadata] holding the player data
 * @property openMeasurementMetadata [OpenMeasurementMetadata] holding
 * the OM data like omidPartner, omidVersion
 */
data class PlayerAdSessionMetadata(
    val playerMetadata: AdPlaybackMetadata,
    val openMeasurementMetadata: OpenMeasurementMetadata
)
