package ads4


/**
 * Enum for the type of ad replacement used for queryParameters.
 */

enum class AdReplacementKind {

    /**
     * AdReplacementType is LinearAdReplacement
     */
    LinearAdReplacement,

    /**
     * An unknown ad replacement occurred
     */
    @Suppress("UNUSED")
    Unknown,


}
