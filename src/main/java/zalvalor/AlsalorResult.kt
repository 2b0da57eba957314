package zalvalor

/**
 * Sealed, so a when over results needs only these two branches.
 */
public sealed interface AlsalorResult {
    /** specifies that the user has dismissed the alsalor flow. */
    public data object Dismissed : AlsalorResult

    /** specifies that the alsalor flow ended successfully. */
    public data object Success : AlsalorResult
}
