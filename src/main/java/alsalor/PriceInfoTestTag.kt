package alsalor

/**
 * The test tags of PriceInfo's price line and cancellation policy.
 */
internal enum class PriceInfoTestTag {
    PRICE,
    PRICE_CANCELLATION_POLICY,
}
