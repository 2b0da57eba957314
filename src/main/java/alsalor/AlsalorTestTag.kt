package alsalor

/**
 * The test tags of the single-plan paywall.
 */
internal enum class AlsalorTestTag {
    OFFER_TEXT,
}
