package ads4

/**
 * Data class holding Open Measurement related metadata
 *
 * @property omidPartner the name of the OM partner integrated in the app
 * @property omidVersion the version number of the OM partner integrated in the app
 */
data class OpenMeasurementMetadata(
    val omidPartner: String?,
    val omidVersion: String?
)
