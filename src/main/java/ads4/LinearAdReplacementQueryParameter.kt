package ads4

/**
 * Used for creating queryParameter for LinearAdReplacements.
 * @param key Defined enum of possible ad replacement keys.
 * @param data Serialized replacement data.
 */
data class LinearAdReplacementQueryParameter(
    val key: AdReplacementKind,
    val data: LarQueryParameterData,
)
